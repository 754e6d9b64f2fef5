/*
 * Public key holding y, z and dh_pow together with the shared OzDSTParameters; the base receives
 * false, so isPrivate reports a public key.
 */
package uz.yt.pkix.old.crypto.params.alg1;

import java.math.BigInteger;

@Deprecated
public class OzDSTPublicKeyParameters extends OzDSTKeyParameters {
    
    private BigInteger y;
    
    private BigInteger z;
    
    private BigInteger dh_pow;
    
    public OzDSTPublicKeyParameters(BigInteger y, BigInteger z, BigInteger dh_pow,
                        OzDSTParameters params) 
    {
        super(false, params);
        this.y = y;
        this.z = z;
        this.dh_pow = dh_pow;
    }
    
    public BigInteger getY() {
        return y;
    }
    
    public BigInteger getZ() {
        return z;
    }
    
    /**
     * Exposes dh_pow under the name getPOW, which OzDSTSigner reads for verification.
     */
    public BigInteger getPOW() {
        return dh_pow;
    }
}

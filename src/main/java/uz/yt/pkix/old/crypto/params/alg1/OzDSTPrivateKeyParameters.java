/*
 * Private key holding x, u, g and dh_key together with the shared OzDSTParameters; the base
 * receives true, so isPrivate reports a private key, and no setters exist, so values stay as
 * given.
 */
package uz.yt.pkix.old.crypto.params.alg1;

import java.math.BigInteger;

@Deprecated
public class OzDSTPrivateKeyParameters extends OzDSTKeyParameters {
    
    private BigInteger x;
    
    private BigInteger u;
    
    private BigInteger g;
    
    private BigInteger dh_key;
    
    public OzDSTPrivateKeyParameters(BigInteger x, BigInteger u, BigInteger g, BigInteger dh_key,
                   OzDSTParameters params) {
        super(true, params);
        this.x = x;
        this.u = u;
        this.g = g;        
        this.dh_key = dh_key;
    }
    
    public BigInteger getX() {
        return x;
    }
    
    public BigInteger getU() {
        return u;
    }
    
    public BigInteger getG() {
        return g;
    }
    
    /**
     * Exposes dh_key under the name getKEY, which OzDSTSigner reads when signing.
     */
    public BigInteger getKEY() {
        return dh_key;
    }
}

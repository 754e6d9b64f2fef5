/*
 * A KeySpec holding the six BigIntegers passed to its constructor: y, z, dh_pow and the p, q and r
 * parameter set. Nothing is validated or changed later, so each getter returns its value exactly
 * as passed.
 */
package uz.yt.pkix.jce.spec;

import java.math.BigInteger;
import java.security.spec.KeySpec;

/**
 * OzDST public key spec.
 */
public class OzDSTPublicKeySpec
        implements KeySpec {
    private BigInteger y;
    private BigInteger z;
    private BigInteger dh_pow;

    private BigInteger p;
    private BigInteger q;
    private BigInteger r;

    public OzDSTPublicKeySpec(BigInteger y, BigInteger z, BigInteger dh_pow, BigInteger p, BigInteger q, BigInteger r) {
        this.y = y;
        this.z = z;
        this.dh_pow = dh_pow;
        this.p = p;
        this.q = q;
        this.r = r;
    }

    public BigInteger getY() {
        return y;
    }

    public BigInteger getZ() {
        return z;
    }

    /**
     * Returns dh_pow under the name getPOW, which DHRPublicKey also declares, though this class
     * does not implement it.
     */
    public BigInteger getPOW() {
        return dh_pow;
    }

    public BigInteger getP() {
        return p;
    }

    public BigInteger getQ() {
        return q;
    }

    public BigInteger getR() {
        return r;
    }
}

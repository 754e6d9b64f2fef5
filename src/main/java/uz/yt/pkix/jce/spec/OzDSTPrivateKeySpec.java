/*
 * A plain KeySpec holding the seven BigIntegers passed to its constructor: the key values plus the
 * p, q and r parameter set. There are no setters and no checks, so a null or out-of-range value
 * comes back unchanged from its getter.
 */
package uz.yt.pkix.jce.spec;

import java.math.BigInteger;
import java.security.spec.KeySpec;

/**
 * OzDST private key specification.
 */
public class OzDSTPrivateKeySpec implements KeySpec {
    private BigInteger x;
    private BigInteger u;
    private BigInteger g;
    private BigInteger dh_key;

    private BigInteger p;
    private BigInteger q;
    private BigInteger r;

    public OzDSTPrivateKeySpec(BigInteger x, BigInteger u, BigInteger g, BigInteger dh_key, BigInteger p, BigInteger q, BigInteger r) {
        this.x = x;
        this.u = u;
        this.g = g;
        this.dh_key = dh_key;
        this.p = p;
        this.q = q;
        this.r = r;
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
     * Returns dh_key under the name getKEY, the same name DHRPrivateKey declares, though this
     * class does not implement that interface.
     */
    public BigInteger getKEY() {
        return dh_key;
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

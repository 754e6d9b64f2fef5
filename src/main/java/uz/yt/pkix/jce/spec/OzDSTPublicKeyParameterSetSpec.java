/*
 * Value holder for the three BigInteger values p, q and r of an O'z DSt public key parameter set.
 * Instances are compared and hashed by value and are not changed after construction.
 */
package uz.yt.pkix.jce.spec;

import java.math.BigInteger;

/**
 * OzDST public key parameter set: the primes p and q and r.
 */
public class OzDSTPublicKeyParameterSetSpec {
    private BigInteger p;
    private BigInteger q;
    private BigInteger r;

    public OzDSTPublicKeyParameterSetSpec(BigInteger p, BigInteger q, BigInteger r) {
        this.p = p;
        this.q = q;
        this.r = r;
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

    public boolean equals(Object o) {
        if (o instanceof OzDSTPublicKeyParameterSetSpec) {
            OzDSTPublicKeyParameterSetSpec other = (OzDSTPublicKeyParameterSetSpec) o;

            // Equality needs all three values to match; each component must be non-null for these
            // calls.
            return this.p.equals(other.p) && this.q.equals(other.q) && this.r.equals(other.r);
        }

        return false;
    }

    public int hashCode() {
        // XOR of the three hashes agrees with equals: equal p, q and r always give equal hashes.
        return p.hashCode() ^ q.hashCode() ^ r.hashCode();
    }
}

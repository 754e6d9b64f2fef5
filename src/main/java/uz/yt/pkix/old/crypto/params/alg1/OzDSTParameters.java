/*
 * Holds the three domain values p, q and r, which the generator and signer copy into YTParameters,
 * and compares them by value rather than by identity.
 */
package uz.yt.pkix.old.crypto.params.alg1;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;

@Deprecated
public class OzDSTParameters 
        implements CipherParameters 
{
    private BigInteger p;
    
    private BigInteger q;
    
    private BigInteger r;
    
    public OzDSTParameters(BigInteger p, BigInteger q, BigInteger r) 
    {
        this.p = p; this.q = q; this.r = r;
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
    
    public int hashCode() {
         // XORs the three hashes, so equal objects hash alike; a null value throws
         // NullPointerException.
         return p.hashCode() ^ q.hashCode() ^ r.hashCode();
    }
    
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if(!(obj instanceof OzDSTParameters)) return false;
        OzDSTParameters pm = (OzDSTParameters) obj;
        return pm.getP().equals(p) && pm.getQ().equals(q) && pm.getR().equals(r);
    }
}

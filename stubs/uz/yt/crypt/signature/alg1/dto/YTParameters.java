// Stand-in for the maker's library uz.yt.crypt: O'z DSt 1092 alg 1 parameters, read by the stand-in's
// BouncyCastle GOST3410 key parameters.
package uz.yt.crypt.signature.alg1.dto;

import java.math.BigInteger;

public class YTParameters {
	private BigInteger p;
	private BigInteger q;

	// r has no part in the stand-in's scheme
	public YTParameters(BigInteger p, BigInteger q, BigInteger r) {
		this.p = p;
		this.q = q;
	}

	public BigInteger getP() {
		return p;
	}

	public BigInteger getQ() {
		return q;
	}
}

// Stand-in for the maker's library uz.yt.crypt2 (O'z MSt 286 alg 2): the uz.yt.crypt one, which hands on to BouncyCastle.
package uz.yt.crypt2.signature.alg2.dto;

import java.math.BigInteger;

public class YTECPoint extends uz.yt.crypt.signature.alg2.dto.YTECPoint {
	public YTECPoint(BigInteger x, BigInteger y, BigInteger a, BigInteger b, BigInteger p) {
		super(x, y, a, b, p);
	}
}

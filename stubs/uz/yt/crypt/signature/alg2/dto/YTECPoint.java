// Stand-in for the maker's library uz.yt.crypt: a point of an O'z DSt 1092 alg 2 curve, made into
// BouncyCastle's ECPoint by its users.
package uz.yt.crypt.signature.alg2.dto;

import java.math.BigInteger;

public class YTECPoint {
	private BigInteger x;
	private BigInteger y;

	// a, b and p name the curve the point lies on; the stand-in keeps only the coordinates
	public YTECPoint(BigInteger x, BigInteger y, BigInteger a, BigInteger b, BigInteger p) {
		this.x = x;
		this.y = y;
	}

	public BigInteger getX() {
		return x;
	}

	public BigInteger getY() {
		return y;
	}
}

// Stand-in for the maker's library uz.yt.crypt2 (O'z MSt 286 alg 2): the uz.yt.crypt one, which hands on to BouncyCastle's ECDomainParameters.
package uz.yt.crypt2.signature.alg2.dto;

import java.math.BigInteger;

public class YTECParameters extends uz.yt.crypt.signature.alg2.dto.YTECParameters {
	public YTECParameters(BigInteger p, BigInteger a, BigInteger b, YTECPoint G, BigInteger n, BigInteger h) {
		super(p, a, b, G, n, h);
	}
}

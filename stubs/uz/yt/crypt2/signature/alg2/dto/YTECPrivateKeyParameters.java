// Stand-in for the maker's library uz.yt.crypt2 (O'z MSt 286 alg 2): the uz.yt.crypt one, which hands on to BouncyCastle's ECPrivateKeyParameters.
package uz.yt.crypt2.signature.alg2.dto;

import java.math.BigInteger;

public class YTECPrivateKeyParameters extends uz.yt.crypt.signature.alg2.dto.YTECPrivateKeyParameters {
	public YTECPrivateKeyParameters(BigInteger d, YTECParameters params) {
		super(d, params);
	}
}

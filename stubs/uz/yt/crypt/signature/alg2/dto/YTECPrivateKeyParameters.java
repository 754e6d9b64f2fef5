// Stand-in for the maker's library uz.yt.crypt: an alg 2 private key, handed on as BouncyCastle's ECPrivateKeyParameters.
package uz.yt.crypt.signature.alg2.dto;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.ECPrivateKeyParameters;

public class YTECPrivateKeyParameters extends ECPrivateKeyParameters {
	public YTECPrivateKeyParameters(BigInteger d, YTECParameters params) {
		super(d, params);
	}
}

// Stand-in for the maker's library uz.yt.crypt: an alg 2 public key, made into BouncyCastle's
// ECPublicKeyParameters by the stand-in signer.
package uz.yt.crypt.signature.alg2.dto;

import org.bouncycastle.crypto.params.ECKeyParameters;

public class YTECPublicKeyParameters extends ECKeyParameters {
	private YTECPoint Q;

	public YTECPublicKeyParameters(YTECPoint Q, YTECParameters params) {
		super(false, params);
		this.Q = Q;
	}

	public YTECPoint getQ() {
		return Q;
	}
}

// Stand-in for the maker's library uz.yt.crypt: O'z DSt 1092 alg 2 signatures, handed on to BouncyCastle's ECGOST3410Signer.
package uz.yt.crypt.signature.alg2.signer;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.ECGOST3410Signer;

import uz.yt.crypt.signature.alg2.dto.YTECPublicKeyParameters;

public class OzDSt1092Signer extends ECGOST3410Signer {
	// param: YTECPrivateKeyParameters (a BouncyCastle EC private key) to sign, YTECPublicKeyParameters to verify
	public void init(boolean forSigning, CipherParameters param) {
		if (!forSigning) {
			YTECPublicKeyParameters key = (YTECPublicKeyParameters) param;
			param = new ECPublicKeyParameters(key.getParameters().getCurve().createPoint(key.getQ().getX(), key.getQ().getY()),
					key.getParameters());
		}
		super.init(forSigning, param);
	}
}

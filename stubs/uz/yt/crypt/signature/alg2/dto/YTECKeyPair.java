// Stand-in for the maker's library uz.yt.crypt: an alg 2 key pair, held by BouncyCastle's AsymmetricCipherKeyPair.
package uz.yt.crypt.signature.alg2.dto;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;

public class YTECKeyPair extends AsymmetricCipherKeyPair {
	public YTECKeyPair(YTECPublicKeyParameters publicKey, YTECPrivateKeyParameters privateKey) {
		super(publicKey, privateKey);
	}

	public YTECPublicKeyParameters getPublicKeyParameters() {
		return (YTECPublicKeyParameters) getPublic();
	}

	public YTECPrivateKeyParameters getPrivateKeyParameters() {
		return (YTECPrivateKeyParameters) getPrivate();
	}
}

// Stand-in for the maker's library uz.yt.crypt: an alg 1 key pair, held by BouncyCastle's AsymmetricCipherKeyPair.
package uz.yt.crypt.signature.alg1.dto;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;

public class YTKeyPair extends AsymmetricCipherKeyPair {
	public YTKeyPair(YTPublicKeyParameters publicKey, YTPrivateKeyParameters privateKey) {
		super(publicKey, privateKey);
	}

	public YTPublicKeyParameters getPublicKeyParameters() {
		return (YTPublicKeyParameters) getPublic();
	}

	public YTPrivateKeyParameters getPrivateKeyParameters() {
		return (YTPrivateKeyParameters) getPrivate();
	}
}

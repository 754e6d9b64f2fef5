// Stand-in for the maker's library uz.yt.crypt (O'z DSt 1092 alg 1 itself cannot be had): hands on to
// BouncyCastle's GOST3410Signer over the message's digest.
package uz.yt.crypt.signature.alg1.signer;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.signers.GOST3410Signer;

import uz.yt.crypt.digest.DigestInterface;
import uz.yt.crypt.digest.alg2.OzDSt1106Digest;
import uz.yt.crypt.engine.GOST28147Engine;

public class OzDSt1092Signer {
	private final GOST3410Signer signer = new GOST3410Signer();

	// param: YTPrivateKeyParameters to sign, YTPublicKeyParameters to verify
	public void init(boolean forSigning, CipherParameters param) {
		signer.init(forSigning, param);
	}

	public BigInteger[] generateSignature(byte[] message, DigestInterface digest) {
		return signer.generateSignature(digest.getDigest(message));
	}

	// the caller passes no digest to verify with: the O'z DSt 1106 "D-A" digest, the one it signs with
	public boolean verifySignature(byte[] message, BigInteger r, BigInteger s) {
		OzDSt1106Digest digest = new OzDSt1106Digest(GOST28147Engine.getSBox("D-A"));
		digest.update(message, 0, message.length);
		byte[] hash = new byte[digest.getDigestSize()];
		digest.doFinal(hash, 0);
		return signer.verifySignature(hash, r, s);
	}
}

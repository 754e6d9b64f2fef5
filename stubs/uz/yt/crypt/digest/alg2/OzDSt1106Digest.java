// Stand-in for the maker's library uz.yt.crypt: O'z DSt 1106 digest, handed on to BouncyCastle's GOST3411Digest.
package uz.yt.crypt.digest.alg2;

import org.bouncycastle.crypto.digests.GOST3411Digest;

public class OzDSt1106Digest extends GOST3411Digest {
	public OzDSt1106Digest(byte[] sBox) {
		super(sBox);
	}
}

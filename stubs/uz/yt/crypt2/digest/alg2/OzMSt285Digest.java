// Stand-in for the maker's library uz.yt.crypt2: no O'z MSt 285:2024 engine can be had, so this hands on to
// BouncyCastle's GOST3411Digest, the only served digest that takes the S-box its callers pass.
package uz.yt.crypt2.digest.alg2;

import org.bouncycastle.crypto.digests.GOST3411Digest;

public class OzMSt285Digest extends GOST3411Digest {
	public OzMSt285Digest(byte[] sBox) {
		super(sBox);
	}
}

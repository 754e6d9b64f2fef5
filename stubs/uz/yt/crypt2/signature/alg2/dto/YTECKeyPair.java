// Stand-in for the maker's library uz.yt.crypt2 (O'z MSt 286 alg 2): the uz.yt.crypt one, which hands on to BouncyCastle.
package uz.yt.crypt2.signature.alg2.dto;

public class YTECKeyPair extends uz.yt.crypt.signature.alg2.dto.YTECKeyPair {
	public YTECKeyPair(uz.yt.crypt.signature.alg2.dto.YTECKeyPair kp) {
		super(kp.getPublicKeyParameters(), kp.getPrivateKeyParameters());
	}
}

// Stand-in for the maker's library uz.yt.crypt2 (O'z MSt 286 alg 2): the uz.yt.crypt one, which hands on to BouncyCastle's ECKeyPairGenerator.
package uz.yt.crypt2.signature.alg2.generator;

import uz.yt.crypt2.signature.alg2.dto.YTECKeyPair;

public class YTECBaseKeyPairGenerator extends uz.yt.crypt.signature.alg2.generator.YTECBaseKeyPairGenerator {
	public YTECKeyPair generateKeyPair() {
		return new YTECKeyPair(super.generateKeyPair());
	}
}

// Stand-in for the maker's library uz.yt.crypt2 (O'z MSt 286 alg 2): the uz.yt.crypt one, which hands on to BouncyCastle's ECKeyGenerationParameters.
package uz.yt.crypt2.signature.alg2.dto;

import java.security.SecureRandom;

public class YTECKeyGenerationParameters extends uz.yt.crypt.signature.alg2.dto.YTECKeyGenerationParameters {
	public YTECKeyGenerationParameters(SecureRandom random, YTECParameters params, int strength) {
		super(random, params, strength);
	}
}

// Stand-in for the maker's library uz.yt.crypt: what the alg 1 key pair generator is given.
package uz.yt.crypt.signature.alg1.dto;

import java.security.SecureRandom;

public class YTKeyGenerationParameters {
	private SecureRandom random;
	private YTParameters params;

	public YTKeyGenerationParameters(SecureRandom random, YTParameters params) {
		this.random = random;
		this.params = params;
	}

	public SecureRandom getRandom() {
		return random;
	}

	public YTParameters getParameters() {
		return params;
	}
}

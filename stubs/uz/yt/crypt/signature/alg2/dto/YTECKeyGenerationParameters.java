// Stand-in for the maker's library uz.yt.crypt: handed on as BouncyCastle's ECKeyGenerationParameters.
package uz.yt.crypt.signature.alg2.dto;

import java.security.SecureRandom;

import org.bouncycastle.crypto.params.ECKeyGenerationParameters;

public class YTECKeyGenerationParameters extends ECKeyGenerationParameters {
	// BouncyCastle takes the strength from the curve's order n
	public YTECKeyGenerationParameters(SecureRandom random, YTECParameters params, int strength) {
		super(params, random);
	}
}

package uz.yt.pkix.crypto.params.alg1;

import java.security.SecureRandom;

import org.bouncycastle.crypto.KeyGenerationParameters;

/**
 * Carries the OzDST domain parameters alongside the random source.
 */
public class OzDSTKeyGenerationParameters extends KeyGenerationParameters {
	private OzDSTParameters params;

	// strength is one bit less than the bit length of p
	public OzDSTKeyGenerationParameters(SecureRandom random, OzDSTParameters params) {
		// For example, a 256-bit p gives a strength of 255. A null params throws here.
		super(random, params.getP().bitLength()-1);
		this.params = params;
	}
	public OzDSTParameters getParameters() {
		return this.params;
	}
}

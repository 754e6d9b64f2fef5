/*
 * Adapts a uz.yt.crypt key pair generator to the Bouncy Castle generator interface. init copies
 * the p, q and r domain values and the random source into that library's parameter objects.
 * generateKeyPair then rewraps the produced key values as OzDST public and private key parameters.
 * init must run before generateKeyPair, because generateKeyPair reads the stored parameters.
 */
package uz.yt.pkix.crypto.generators.alg1;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;

import uz.yt.crypt.signature.alg1.dto.YTKeyGenerationParameters;
import uz.yt.crypt.signature.alg1.dto.YTKeyPair;
import uz.yt.crypt.signature.alg1.dto.YTParameters;
import uz.yt.crypt.signature.alg1.dto.YTPrivateKeyParameters;
import uz.yt.crypt.signature.alg1.dto.YTPublicKeyParameters;
import uz.yt.crypt.signature.alg1.generator.YTBaseKeyPairGenerator;
import uz.yt.pkix.crypto.params.alg1.OzDSTKeyGenerationParameters;
import uz.yt.pkix.crypto.params.alg1.OzDSTParameters;
import uz.yt.pkix.crypto.params.alg1.OzDSTPrivateKeyParameters;
import uz.yt.pkix.crypto.params.alg1.OzDSTPublicKeyParameters;

public class OzDSTKeyPairGenerator implements AsymmetricCipherKeyPairGenerator {
	/**
	 * Set by init and read again by generateKeyPair, so calling generateKeyPair before init fails
	 * on a null field.
	 */
	private OzDSTKeyGenerationParameters param;
	private final YTBaseKeyPairGenerator generator = new YTBaseKeyPairGenerator();

	public OzDSTKeyPairGenerator() {
	}

	public void init(KeyGenerationParameters param) {
		// Any other KeyGenerationParameters subtype fails here with a ClassCastException.
		this.param = (OzDSTKeyGenerationParameters) param;
		YTParameters p = new YTParameters(this.param.getParameters().getP(), this.param.getParameters().getQ(), this.param.getParameters().getR());

		YTKeyGenerationParameters parameters
		= new YTKeyGenerationParameters(param.getRandom(), p);
		generator.init(parameters);
	}

	public AsymmetricCipherKeyPair generateKeyPair() {
		OzDSTParameters ozdstParams = param.getParameters();

		YTKeyPair kp = generator.generateKeyPair();
		
		YTPrivateKeyParameters prvkp = kp.getPrivateKeyParameters();
		YTPublicKeyParameters pubkp = kp.getPublicKeyParameters();
		
		// Both halves of the pair share the same OzDSTParameters instance taken from init's
		// argument.
		return new AsymmetricCipherKeyPair(
				new OzDSTPublicKeyParameters(pubkp.getY(), pubkp.getZ(), pubkp.getDh_pow(), ozdstParams),
				new OzDSTPrivateKeyParameters(prvkp.getX(), prvkp.getU(), prvkp.getG(), prvkp.getDh_key(), ozdstParams));
	}
}

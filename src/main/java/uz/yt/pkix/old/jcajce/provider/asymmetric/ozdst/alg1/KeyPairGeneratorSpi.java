/*
 * Key pair generator under the old "OZDST_1092_2009_1" name, driving the old
 * OzDSTKeyPairGenerator. The parameter spec is turned into low-level generation parameters, and
 * the resulting low-level pair is wrapped as old YTOzDST keys.
 */
package uz.yt.pkix.old.jcajce.provider.asymmetric.ozdst.alg1;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.KeyGenerationParameters;

import uz.yt.pkix.jce.spec.OzDSTPublicKeyParameterSetSpec;
import uz.yt.pkix.old.crypto.generators.alg1.OzDSTKeyPairGenerator;
import uz.yt.pkix.old.crypto.params.alg1.OzDSTKeyGenerationParameters;
import uz.yt.pkix.old.crypto.params.alg1.OzDSTParameters;
import uz.yt.pkix.old.crypto.params.alg1.OzDSTPrivateKeyParameters;
import uz.yt.pkix.old.crypto.params.alg1.OzDSTPublicKeyParameters;
import uz.yt.pkix.old.jce.spec.OzDSTParameterSpec;

@Deprecated
public class KeyPairGeneratorSpi extends uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1.KeyPairGeneratorSpi
{
	public KeyPairGeneratorSpi()
	{
		super("OZDST_1092_2009_1", new OzDSTKeyPairGenerator());
	}
	
	/**
	 * Only an OzDSTParameterSpec is accepted. Its public key parameter set supplies p, q and r,
	 * which go to the generator together with the caller's random source.
	 */
	protected KeyGenerationParameters keyGenerationParameters(AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidAlgorithmParameterException
	{
		if (!(params instanceof OzDSTParameterSpec))
		{
			throw new InvalidAlgorithmParameterException("parameter object not a OzDSTParameterSpec");
		}
		
		OzDSTPublicKeyParameterSetSpec spec = ((OzDSTParameterSpec) params).getPublicKeyParameters();
		
		return new OzDSTKeyGenerationParameters(random, new OzDSTParameters(spec.getP(), spec.getQ(), spec.getR()));
	}
	
	/**
	 * The pair is cast to the old parameter classes and params to OzDSTParameterSpec without
	 * checks. Both must be the generator's output and the spec accepted above; each key then keeps
	 * that spec.
	 */
	protected KeyPair keyPair(AsymmetricCipherKeyPair pair, AlgorithmParameterSpec params)
	{
		return new KeyPair(new YTOzDSTPublicKey((OzDSTPublicKeyParameters) pair.getPublic(), (OzDSTParameterSpec) params),
				new YTOzDSTPrivateKey((OzDSTPrivateKeyParameters) pair.getPrivate(), (OzDSTParameterSpec) params));
	}
}

/*
 * Generates OZDST-1092-2009-1 key pairs by adapting a low-level generator to the JCA. initialize
 * turns an OzDSTParameterSpec into generator parameters and remembers the spec. generateKeyPair
 * wraps the generator's raw output in key objects that carry that same spec. initialize must run
 * first, otherwise generateKeyPair throws IllegalStateException. Subclasses reuse this flow by
 * passing another algorithm name and engine and by overriding the two protected hooks.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;

import uz.yt.pkix.crypto.generators.alg1.OzDSTKeyPairGenerator;
import uz.yt.pkix.crypto.params.alg1.OzDSTKeyGenerationParameters;
import uz.yt.pkix.crypto.params.alg1.OzDSTParameters;
import uz.yt.pkix.crypto.params.alg1.OzDSTPrivateKeyParameters;
import uz.yt.pkix.crypto.params.alg1.OzDSTPublicKeyParameters;
import uz.yt.pkix.jce.spec.OzDSTParameterSpec;
import uz.yt.pkix.jce.spec.OzDSTPublicKeyParameterSetSpec;

public class KeyPairGeneratorSpi
        extends KeyPairGenerator
{
    AsymmetricCipherKeyPairGenerator engine;
    AlgorithmParameterSpec ozdstParams;
    boolean initialised = false;

    public KeyPairGeneratorSpi()
    {
        this("OZDST-1092-2009-1", new OzDSTKeyPairGenerator());
    }

    protected KeyPairGeneratorSpi(String algorithm, AsymmetricCipherKeyPairGenerator engine)
    {
        super(algorithm);
        this.engine = engine;
    }

    public void initialize(
            AlgorithmParameterSpec  params,
            SecureRandom            random)
            throws InvalidAlgorithmParameterException
    {
        // The engine is set up before the fields are assigned, so a rejected spec leaves any
        // earlier spec and the initialised flag untouched.
        engine.init(keyGenerationParameters(params, random));
        ozdstParams = params;
        initialised = true;
    }

    public KeyPair generateKeyPair()
    {
        if (!initialised)
        {
            throw new IllegalStateException("OZDST Key Pair Generator not initialised");
        }

        return keyPair(engine.generateKeyPair(), ozdstParams);
    }

    protected KeyGenerationParameters keyGenerationParameters(AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException
    {
        // A null spec also fails this instanceof check.
        if (!(params instanceof OzDSTParameterSpec))
        {
            throw new InvalidAlgorithmParameterException("parameter object not a OzDSTParameterSpec");
        }

        OzDSTPublicKeyParameterSetSpec spec = ((OzDSTParameterSpec)params).getPublicKeyParameters();

        return new OzDSTKeyGenerationParameters(random, new OzDSTParameters(spec.getP(), spec.getQ(), spec.getR()));
    }

    protected KeyPair keyPair(AsymmetricCipherKeyPair pair, AlgorithmParameterSpec params)
    {
        // The casts assume the engine returns OzDST key parameters, so a subclass that supplies
        // another engine needs to override this method too.
        return new KeyPair(new YTOzDSTPublicKey((OzDSTPublicKeyParameters)pair.getPublic(), (OzDSTParameterSpec)params),
                new YTOzDSTPrivateKey((OzDSTPrivateKeyParameters)pair.getPrivate(), (OzDSTParameterSpec)params));
    }
}

/*
 * Produces freshly generated OZDST parameters rather than a named set. engineInit(int,
 * SecureRandom) records a strength and a source of randomness. engineGenerateParameters runs the
 * BouncyCastle GOST3410 parameter generator, wraps its P, Q and A values in a parameter spec, and
 * loads that into an AlgorithmParameters object for the algorithm name given at construction.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.crypto.generators.GOST3410ParametersGenerator;
import org.bouncycastle.crypto.params.GOST3410Parameters;
import org.bouncycastle.jcajce.provider.asymmetric.util.BaseAlgorithmParameterGeneratorSpi;

import uz.yt.pkix.jce.spec.OzDSTParameterSpec;
import uz.yt.pkix.jce.spec.OzDSTPublicKeyParameterSetSpec;

public class AlgorithmParameterGeneratorSpi
        extends BaseAlgorithmParameterGeneratorSpi
{
    private final String algorithm;
    protected SecureRandom random;
    /**
     * Used when engineInit is never called, in which case generation asks for 1024-bit parameters.
     */
    protected int strength = 1024;

    public AlgorithmParameterGeneratorSpi()
    {
        this("OZDST-1092-2009-1");
    }

    protected AlgorithmParameterGeneratorSpi(String algorithm)
    {
        this.algorithm = algorithm;
    }

    protected void engineInit(
            int strength,
            SecureRandom random)
    {
        this.strength = strength;
        this.random = random;
    }

    protected void engineInit(
            AlgorithmParameterSpec genParamSpec,
            SecureRandom random)
            throws InvalidAlgorithmParameterException
    {
        // Only the strength-based init is supported, and every spec-based init fails.
        throw new InvalidAlgorithmParameterException("No supported AlgorithmParameterSpec for OZDST parameter generation.");
    }

    protected AlgorithmParameters engineGenerateParameters()
    {
        GOST3410ParametersGenerator pGen = new GOST3410ParametersGenerator();

        // A new SecureRandom is created when none was supplied.
        pGen.init(strength, 2, random != null ? random : new SecureRandom());

        GOST3410Parameters p = pGen.generateParameters();

        try
        {
            AlgorithmParameters params = createParametersInstance(algorithm);
            params.init(parameterSpec(new OzDSTPublicKeyParameterSetSpec(p.getP(), p.getQ(), p.getA())));
            return params;
        }
        catch (Exception e)
        {
            // Any failure surfaces as an unchecked exception that carries only the message, not
            // the cause.
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Subclasses override this to wrap the generated values in another spec class.
     */
    protected AlgorithmParameterSpec parameterSpec(OzDSTPublicKeyParameterSetSpec keyParameters)
    {
        return new OzDSTParameterSpec(keyParameters);
    }
}

/*
 * Wraps a YT elliptic-curve key generator in the standard KeyPairGenerator interface for the
 * "OZMST-286-2024-2" algorithm. It uses the crypt2 generator classes and looks curves up in
 * ECOzDSTNamedCurves. initialize turns a named curve into YTECParameters and initialises the
 * generator. generateKeyPair then converts the generator's scalar and point into Bouncy Castle
 * parameters inside OzMST key objects. Calling generateKeyPair before a successful initialize
 * throws IllegalStateException.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozmst.alg2;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.jce.spec.ECNamedCurveGenParameterSpec;
import org.bouncycastle.jce.spec.ECNamedCurveSpec;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import uz.yt.crypt2.signature.alg2.dto.YTECKeyGenerationParameters;
import uz.yt.crypt2.signature.alg2.dto.YTECKeyPair;
import uz.yt.crypt2.signature.alg2.dto.YTECParameters;
import uz.yt.crypt2.signature.alg2.dto.YTECPoint;
import uz.yt.crypt2.signature.alg2.generator.YTECBaseKeyPairGenerator;
import uz.yt.pkix.asn1.yt.ECOzDSTNamedCurves;

public class KeyPairGeneratorSpi
        extends KeyPairGenerator
{
    /**
     * A single generator is shared across calls: initialize configures it, and each
     * generateKeyPair call uses it.
     */
    YTECBaseKeyPairGenerator generator = new YTECBaseKeyPairGenerator();

    String algorithm = "OZMST-286-2024-2";
    String curveName;

    ECDomainParameters ecP;

    /**
     * Fixed at 254, because initialize(int, SecureRandom) always rejects a size; it is passed to
     * YTECKeyGenerationParameters as is.
     */
    int strength = 254;
    SecureRandom random = null;
    boolean initialised = false;

    public KeyPairGeneratorSpi()
    {
        super("OZMST-286-2024-2");
    }

    /**
     * Always throws InvalidParameterException, because key size is set by the chosen curve rather
     * than by a number.
     */
    public void initialize(
            int     strength,
            SecureRandom random)
    {
        throw new InvalidParameterException("key size not configurable.");
    }

    public void initialize(
            AlgorithmParameterSpec  params,
            SecureRandom            random)
            throws InvalidAlgorithmParameterException
    {
        BigInteger p, a, b, n, h, Gx, Gy;

        // Accepts only specs that carry a curve name; explicit EC parameter specs fall into this
        // error.
        if ((!(params instanceof ECGenParameterSpec)) && (!(params instanceof ECNamedCurveGenParameterSpec)))
        {
            throw new InvalidAlgorithmParameterException("parameter object not a ECParameterSpec: " + params.getClass().getName());
        }

        if (params instanceof ECGenParameterSpec) {
            curveName = ((ECGenParameterSpec)params).getName();
        } else {
            curveName = ((ECNamedCurveGenParameterSpec)params).getName();
        }

        ecP = ECOzDSTNamedCurves.getByName(curveName);

        // Names missing from ECOzDSTNamedCurves end here with InvalidAlgorithmParameterException.
        if (ecP == null)
        {
            throw new InvalidAlgorithmParameterException("unknown curve name: " + curveName);
        }

        a = ecP.getCurve().getA().toBigInteger();
        b = ecP.getCurve().getB().toBigInteger();
        // The field modulus is read through ECCurve.Fp, so a curve that is not over a prime field
        // throws ClassCastException.
        p = ((ECCurve.Fp)ecP.getCurve()).getQ();
        n = ecP.getN();
        h = ecP.getH();
        Gx = ecP.getG().getXCoord().toBigInteger();
        Gy = ecP.getG().getYCoord().toBigInteger();

        // The generator works on raw integers, so the base point is rebuilt from Gx and Gy along
        // with the curve's a, b and p.
        YTECParameters parameters = new YTECParameters(p, a, b, new YTECPoint(Gx, Gy, a, b, p), n, h);
        YTECKeyGenerationParameters keyGenerationParameters = new YTECKeyGenerationParameters(random, parameters, strength);

        this.generator.init(keyGenerationParameters);
        this.initialised = true;
    }

    public KeyPair generateKeyPair()
    {
        if (!initialised)
        {
            throw new IllegalStateException("EC Key Pair Generator not initialised");
        }

        YTECKeyPair keyPair = this.generator.generateKeyPair();
        // The generated point's x and y are mapped back onto ecP's curve, so both key parameter
        // objects use the same domain.
        ECPoint Q = ecP.getCurve().createPoint(keyPair.getPublicKeyParameters().getQ().getX(), keyPair.getPublicKeyParameters().getQ().getY());
        ECPublicKeyParameters pub = new ECPublicKeyParameters(Q, this.ecP);
        ECPrivateKeyParameters priv = new ECPrivateKeyParameters(keyPair.getPrivateKeyParameters().getD(), this.ecP);

        // Both keys get this named spec, which carries curveName along with the curve, generator,
        // order, cofactor and seed.
        ECParameterSpec p = new ECNamedCurveSpec(this.curveName, this.ecP.getCurve(), this.ecP.getG(), this.ecP.getN(), this.ecP.getH(), this.ecP.getSeed());

        YTECOzMSTPublicKey publicKey = new YTECOzMSTPublicKey(this.algorithm, pub, p);
        // The private key holds a reference to the matching public key.
        YTECOzMSTPrivateKey privateKey = new YTECOzMSTPrivateKey(this.algorithm, priv, publicKey, p);

        return new KeyPair(publicKey, privateKey);
    }

}

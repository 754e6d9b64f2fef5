/*
 * Converts the provider's alg1 key objects into the lightweight OzDST parameter objects used by
 * the crypto layer. Both methods read the P, Q and R domain values from the key's public key
 * parameter set and wrap them in a new OzDSTParameters.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.util;

import java.security.InvalidKeyException;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import uz.yt.pkix.crypto.params.alg1.OzDSTParameters;
import uz.yt.pkix.crypto.params.alg1.OzDSTPrivateKeyParameters;
import uz.yt.pkix.crypto.params.alg1.OzDSTPublicKeyParameters;
import uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1.YTOzDSTPrivateKey;
import uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1.YTOzDSTPublicKey;
import uz.yt.pkix.jce.spec.OzDSTPublicKeyParameterSetSpec;

public class OzDSTUtil {

    /**
     * The key's Y, Z and POW become the public components, in that order, next to the rebuilt
     * domain.
     */
    public static AsymmetricKeyParameter generatePublicKeyParameter(YTOzDSTPublicKey key) throws InvalidKeyException {
        OzDSTPublicKeyParameterSetSpec p = key.getParameters().getPublicKeyParameters();
        return new OzDSTPublicKeyParameters(key.getY(), key.getZ(), key.getPOW(), new OzDSTParameters(p.getP(), p.getQ(), p.getR()));
    }

    /**
     * The private form carries X, U, G and KEY, and its domain values are read from the public key
     * parameter set.
     */
    public static AsymmetricKeyParameter generatePrivateKeyParameter(YTOzDSTPrivateKey key) throws InvalidKeyException {
        OzDSTPublicKeyParameterSetSpec p = key.getParameters().getPublicKeyParameters();
        return new OzDSTPrivateKeyParameters(key.getX(), key.getU(), key.getG(), key.getKEY(), new OzDSTParameters(p.getP(), p.getQ(), p.getR()));
    }

}

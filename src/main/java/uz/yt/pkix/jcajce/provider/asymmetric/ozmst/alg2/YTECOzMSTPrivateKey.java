/*
 * EC private key of the OzMST algorithm that only passes its arguments to the O'z DSt private key,
 * so only the class differs.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozmst.alg2;

import java.io.IOException;
import java.security.spec.ECParameterSpec;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;

import uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg2.YTECOzDSTPrivateKey;

public class YTECOzMSTPrivateKey extends YTECOzDSTPrivateKey {

    public YTECOzMSTPrivateKey(String algorithm, ECPrivateKeyParameters params, YTECOzMSTPublicKey publicKey, ECParameterSpec spec) {
        super(algorithm, params, publicKey, spec);
    }

    /**
     * Package-private so that only this package's key factory builds keys from an encoded
     * PrivateKeyInfo.
     */
    YTECOzMSTPrivateKey(String algorithm, PrivateKeyInfo info) throws IOException {
        super(algorithm, info);
    }
}

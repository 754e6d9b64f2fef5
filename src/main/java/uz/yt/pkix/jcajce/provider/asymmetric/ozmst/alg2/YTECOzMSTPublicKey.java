/*
 * EC public key of the OzMST algorithm that passes every argument to the O'z DSt public key, so
 * only the class differs.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozmst.alg2;

import java.io.IOException;
import java.security.spec.ECParameterSpec;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;

import uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg2.YTECOzDSTPublicKey;

public class YTECOzMSTPublicKey extends YTECOzDSTPublicKey {

    public YTECOzMSTPublicKey(String algorithm, ECPublicKeyParameters params, ECParameterSpec spec) {
        super(algorithm, params, spec);
    }

    /**
     * Package-private, reached from this package's key factory when decoding a
     * SubjectPublicKeyInfo.
     */
    YTECOzMSTPublicKey(String algorithm, SubjectPublicKeyInfo info) throws IOException {
        super(algorithm, info);
    }
}

/*
 * Checks, for both EC key algorithms, that keys rebuilt by KeyFactory from their X.509 and PKCS#8
 * encodings equal the generated ones. It also checks that an unknown curve name is refused at
 * initialise.
 */
package uz.yt.pkix.jcajce.provider.asymmetric;

import static org.junit.Assert.assertEquals;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.junit.Test;

import uz.yt.pkix.DefaultAlgParams;
import uz.yt.pkix.YTTestSupport;

public class ECKeyTest {

    private static final String[] ALGS = {DefaultAlgParams.UZDST_KEY_ALG_2, DefaultAlgParams.OZMST_KEY_ALG_2};

    @Test
    public void keysRebuiltFromTheirEncodingAreEqual() throws Exception {
        for (String alg : ALGS) {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(alg, YTTestSupport.BC);
            // Generation is set up from the algorithm's default curve name, passed as an
            // ECGenParameterSpec.
            kpg.initialize(new ECGenParameterSpec(DefaultAlgParams.getDefaultKeyParam(alg)));
            KeyPair kp = kpg.generateKeyPair();

            KeyFactory kf = KeyFactory.getInstance(alg, YTTestSupport.BC);
            // Equality of the rebuilt key means the encoding kept both the key value and its
            // curve.
            assertEquals(alg, kp.getPublic(), kf.generatePublic(new X509EncodedKeySpec(kp.getPublic().getEncoded())));
            assertEquals(alg, kp.getPrivate(), kf.generatePrivate(new PKCS8EncodedKeySpec(kp.getPrivate().getEncoded())));
        }
    }

    @Test(expected = InvalidAlgorithmParameterException.class)
    public void unknownCurveNameIsRejected() throws Exception {
        // The suffix Z names no known curve here, so initialise must throw
        // InvalidAlgorithmParameterException.
        KeyPairGenerator.getInstance(DefaultAlgParams.OZMST_KEY_ALG_2, YTTestSupport.BC).initialize(new ECGenParameterSpec("OZMST-286-2024-2-Z"));
    }
}

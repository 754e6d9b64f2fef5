/*
 * For each key algorithm that has a default signature, checks three things: the provider serves
 * the default signature name, it serves the default digest where one is set, and the default key
 * exchange gives the same secret from both sides. It also loads an empty keystore of the default
 * type.
 */
package uz.yt.pkix;

import static org.junit.Assert.assertArrayEquals;

import java.security.KeyPair;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Signature;

import javax.crypto.KeyAgreement;

import org.junit.Test;

public class DefaultAlgParamsTest {

    /**
     * Returns the secret as seen by own; it is called both ways round so the two results can be
     * compared.
     */
    private static byte[] agree(String alg, KeyPair own, KeyPair other) throws Exception {
        KeyAgreement ka = KeyAgreement.getInstance(DefaultAlgParams.getDefaultKeyExchangeAlg(alg), YTTestSupport.BC);
        ka.init(own.getPrivate());
        ka.doPhase(other.getPublic(), true);
        return ka.generateSecret();
    }

    @Test
    public void defaultNamesAreServed() throws Exception {
        for (String alg : DefaultAlgParams.DEFAULT_SIGNATURE_ALGS.keySet()) {
            KeyPair a = YTTestSupport.keyPair(alg);
            KeyPair b = YTTestSupport.keyPair(alg);
            Signature.getInstance(DefaultAlgParams.getDefaultSignatureAlg(alg), YTTestSupport.BC);
            if (DefaultAlgParams.getDefaultDigestAlg(alg) != null) {
                MessageDigest.getInstance(DefaultAlgParams.getDefaultDigestAlg(alg), YTTestSupport.BC);
            }
            assertArrayEquals(alg, agree(alg, a, b), agree(alg, b, a));
        }
        KeyStore.getInstance(DefaultAlgParams.getDefaultKeystoreType(), YTTestSupport.BC).load(null, null);
    }
}

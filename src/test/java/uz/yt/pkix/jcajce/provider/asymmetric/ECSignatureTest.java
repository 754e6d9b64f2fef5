/*
 * Signs and verifies with both EC signature algorithms and checks that a changed message, another
 * key, a malformed signature and an RSA key are all rejected. It also checks ECDH agreement for
 * the same key types.
 */
package uz.yt.pkix.jcajce.provider.asymmetric;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static uz.yt.pkix.YTTestSupport.BC;
import static uz.yt.pkix.YTTestSupport.keyPair;
import static uz.yt.pkix.YTTestSupport.sign;
import static uz.yt.pkix.YTTestSupport.verify;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

import org.junit.Test;

import uz.yt.pkix.DefaultAlgParams;
import uz.yt.pkix.asn1.yt.YTObjectIdentifiers;

public class ECSignatureTest
{
    /** key algorithm, signature alias, signature OID */
    private static final String[][] ALGS = {
        { "OZDST-1092-2009-2", "OZDST-1106-2009-2-AWITHOZDST-1092-2009-2", YTObjectIdentifiers.uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A.getId() },
        { "OZMST-286-2024-2", "OZMST-285-2024-2-AWITHOZMST-286-2024-2", YTObjectIdentifiers.ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_A.getId() }
    };
    private static final byte[] DATA = "message".getBytes();

    @Test
    public void signsAndVerifiesWithOwnAndRebuiltPublicKey() throws Exception
    {
        for (String[] alg : ALGS)
        {
            String sigAlg = DefaultAlgParams.getDefaultSignatureAlg(alg[0]);
            KeyPair kp = keyPair(alg[0]);
            byte[] sig = sign(sigAlg, kp.getPrivate(), DATA);
            // The public key is rebuilt from its X.509 encoding, so verifying with it shows the
            // encoding keeps everything the verifier needs.
            PublicKey rebuilt = KeyFactory.getInstance(alg[0], BC).generatePublic(new X509EncodedKeySpec(kp.getPublic().getEncoded()));

            assertTrue(verify(sigAlg, kp.getPublic(), DATA, sig));
            // The same signature must verify under the default name, the upper-case alias and the
            // dotted OID, so all three must lead to the same algorithm.
            for (String name : new String[]{ sigAlg, alg[1], alg[2] })
            {
                assertTrue(name, verify(name, rebuilt, DATA, sig));
            }
        }
    }

    @Test
    public void rejectsChangedMessageOtherKeyBadEncodingAndForeignKey() throws Exception
    {
        KeyPair rsa = KeyPairGenerator.getInstance("RSA", BC).generateKeyPair();
        for (String[] alg : ALGS)
        {
            String sigAlg = DefaultAlgParams.getDefaultSignatureAlg(alg[0]);
            KeyPair kp = keyPair(alg[0]);
            byte[] sig = sign(sigAlg, kp.getPrivate(), DATA);

            // One letter changed in the message must give false, not an exception.
            assertFalse(verify(sigAlg, kp.getPublic(), "massage".getBytes(), sig));
            assertFalse(verify(sigAlg, keyPair(alg[0]).getPublic(), DATA, sig));
            // Three bytes aren't a valid signature encoding, and here the result must be false
            // rather than a thrown SignatureException.
            assertFalse(verify(sigAlg, kp.getPublic(), DATA, new byte[]{ 1, 2, 3 }));
            try
            {
                // An RSA private key must be refused at initSign with InvalidKeyException.
                Signature.getInstance(sigAlg, BC).initSign(rsa.getPrivate());
                fail();
            }
            catch (InvalidKeyException e)
            {
                // expected
            }
        }
    }

    @Test
    public void agreesOnSecretWithECDH() throws Exception
    {
        for (String[] alg : ALGS)
        {
            // The default key exchange for these key types is plain ECDH, so the same key pairs
            // both sign and agree.
            assertEquals("ECDH", DefaultAlgParams.getDefaultKeyExchangeAlg(alg[0]));
            KeyPair a = keyPair(alg[0]);
            KeyPair b = keyPair(alg[0]);
            assertArrayEquals(secret(a, b), secret(b, a));
        }
    }

    /**
     * Each side combines its own private key with the other's public key, and both results must
     * match.
     */
    private static byte[] secret(KeyPair own, KeyPair other) throws Exception
    {
        KeyAgreement ka = KeyAgreement.getInstance("ECDH", BC);
        ka.init(own.getPrivate());
        ka.doPhase(other.getPublic(), true);
        return ka.generateSecret();
    }
}

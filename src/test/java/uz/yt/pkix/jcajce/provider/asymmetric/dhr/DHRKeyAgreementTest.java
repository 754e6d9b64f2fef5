/*
 * Checks the DH-R key agreement on OZDST-1092-2009-1 keys. Two pairs from the XchA parameter set
 * agree under the new names, and old-named pairs agree under DH_R. Keys from another parameter
 * set, and EC keys, are refused.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.dhr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;

import org.junit.Test;

import uz.yt.pkix.YTTestSupport;
import uz.yt.pkix.jce.spec.OzDSTParameterSpec;

public class DHRKeyAgreementTest {

    private static KeyPair keyPair(String alg, AlgorithmParameterSpec spec) throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(alg, YTTestSupport.BC);
        kpg.initialize(spec);
        return kpg.generateKeyPair();
    }

    /**
     * Each call builds a new KeyAgreement, inits it with the own private key and runs one final
     * phase with the peer key.
     */
    private static KeyAgreement init(String alg, KeyPair own, Key peer) throws Exception {
        KeyAgreement ka = KeyAgreement.getInstance(alg, YTTestSupport.BC);
        ka.init(own.getPrivate());
        ka.doPhase(peer, true);
        return ka;
    }

    /**
     * Checks for a non-empty secret and for the same secret from both sides, then checks that a
     * third agreement can yield an AES key.
     */
    private static void agree(String alg, KeyPair a, KeyPair b) throws Exception {
        byte[] secret = init(alg, a, b.getPublic()).generateSecret();
        assertTrue(secret.length > 0);
        assertArrayEquals(secret, init(alg, b, a.getPublic()).generateSecret());
        SecretKey key = init(alg, a, b.getPublic()).generateSecret("AES");
        assertEquals("AES", key.getAlgorithm());
    }

    @Test
    public void twoKeyPairsAgree() throws Exception {
        // Both pairs share one spec, so both come from the XchA parameter set.
        OzDSTParameterSpec spec = new OzDSTParameterSpec("OZDST-1092-2009-1-XchA");
        agree("DH-R", keyPair("OZDST-1092-2009-1", spec), keyPair("OZDST-1092-2009-1", spec));
    }

    @Test
    public void oldKeyPairsAgreeThroughOldName() throws Exception {
        uz.yt.pkix.old.jce.spec.OzDSTParameterSpec spec = new uz.yt.pkix.old.jce.spec.OzDSTParameterSpec("OZDST_1092_2009_1_YT_XchA");
        agree("DH_R", keyPair("OZDST_1092_2009_1", spec), keyPair("OZDST_1092_2009_1", spec));
    }

    @Test
    public void foreignKeysAreRefused() throws Exception {
        KeyPair xch = keyPair("OZDST-1092-2009-1", new OzDSTParameterSpec("OZDST-1092-2009-1-XchA"));
        KeyPair a = keyPair("OZDST-1092-2009-1", new OzDSTParameterSpec("OZDST-1092-2009-1-A"));
        KeyPairGenerator ec = KeyPairGenerator.getInstance("EC", YTTestSupport.BC);
        ec.initialize(256);
        KeyPair ecPair = ec.generateKeyPair();
        // A public key of parameter set A and an EC public key must both be refused with
        // InvalidKeyException, whether at init or at doPhase.
        for (Key peer : new Key[] {a.getPublic(), ecPair.getPublic()}) {
            try {
                init("DH-R", xch, peer);
                fail();
            } catch (InvalidKeyException expected) {
            }
        }
        try {
            // An EC private key must be refused as the own key too.
            init("DH-R", ecPair, xch.getPublic());
            fail();
        } catch (InvalidKeyException expected) {
        }
    }
}

/*
 * Round-trips a "YTKS-2" key store through its serialized bytes. It is filled with one key entry
 * for each of two signature algorithms and one certificate entry. newStore builds the store, bytes
 * writes it under the store password, and load reads it back under a given type name and password.
 * The tests check three things: that entries, dates and keys survive and the keys still sign; that
 * wrong passwords and a flipped byte are rejected; and that the same bytes load under two other
 * type names.
 */
package uz.yt.pkix.jcajce.provider.keystore.yt.v2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static uz.yt.pkix.YTTestSupport.BC;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

import uz.yt.pkix.DefaultAlgParams;
import uz.yt.pkix.YTTestSupport;

public class YTKeyStoreTest {

    /**
     * The store password covers the whole serialized store, while KEY_PW protects each key entry
     * separately. The two are kept different so a mix-up shows.
     */
    private static final char[] STORE_PW = "store".toCharArray();
    private static final char[] KEY_PW = "key".toCharArray();
    private static final String[] ALGS = {"OZDST-1092-2009-1", "OZDST-1092-2009-2"};
    private static final byte[] DATA = "message".getBytes();

    /**
     * Builds a certificate whose subject and issuer are both "CN=" plus the algorithm, with serial
     * 1, valid from now for 86400000 ms (24 hours). It is signed by the pair's own private key
     * with the default signature algorithm for that key algorithm.
     */
    private static X509Certificate selfSigned(KeyPair kp, String keyAlg) throws Exception {
        X500Name name = new X500Name("CN=" + keyAlg);
        return new JcaX509CertificateConverter().setProvider(BC).getCertificate(new JcaX509v3CertificateBuilder(
                name, BigInteger.ONE, new Date(), new Date(System.currentTimeMillis() + 86400000L), name, kp.getPublic())
                .build(new JcaContentSignerBuilder(DefaultAlgParams.getDefaultSignatureAlg(keyAlg)).setProvider(BC).build(kp.getPrivate())));
    }

    /** A store with a key entry per algorithm (alias = algorithm) and the certificate entry "trusted". */
    private static KeyStore newStore(KeyPair[] pairs) throws Exception {
        KeyStore ks = KeyStore.getInstance("YTKS-2", BC);
        // A KeyStore must be loaded before entries can be set, and load(null, null) starts it
        // empty.
        ks.load(null, null);
        for (int i = 0; i != ALGS.length; i++) {
            // The alias is the algorithm name itself, and each key gets a chain of its single
            // self-signed certificate.
            ks.setKeyEntry(ALGS[i], pairs[i].getPrivate(), KEY_PW, new Certificate[]{selfSigned(pairs[i], ALGS[i])});
        }
        // The trusted certificate comes from a fresh key pair, separate from the pairs behind the
        // key entries.
        ks.setCertificateEntry("trusted", selfSigned(YTTestSupport.keyPair(ALGS[0]), ALGS[0]));
        return ks;
    }

    private static byte[] bytes(KeyStore ks) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ks.store(out, STORE_PW);
        return out.toByteArray();
    }

    private static KeyStore load(String type, byte[] bytes, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance(type, BC);
        ks.load(new ByteArrayInputStream(bytes), password);
        return ks;
    }

    private static KeyStore newStore() throws Exception {
        return newStore(new KeyPair[]{YTTestSupport.keyPair(ALGS[0]), YTTestSupport.keyPair(ALGS[1])});
    }

    @Test
    public void storedEntriesComeBackAndKeysStillSign() throws Exception {
        // The pairs are kept here, not left to newStore(), so that the reloaded private keys can
        // be compared with the originals.
        KeyPair[] pairs = {YTTestSupport.keyPair(ALGS[0]), YTTestSupport.keyPair(ALGS[1])};
        KeyStore ks = newStore(pairs);
        KeyStore loaded = load("YTKS-2", bytes(ks), STORE_PW);

        // Three entries: the two key entries plus "trusted".
        assertEquals(3, loaded.size());
        for (int i = 0; i != ALGS.length; i++) {
            String sigAlg = DefaultAlgParams.getDefaultSignatureAlg(ALGS[i]);
            assertTrue(loaded.isKeyEntry(ALGS[i]));
            assertEquals(pairs[i].getPrivate(), loaded.getKey(ALGS[i], KEY_PW));
            assertArrayEquals(ks.getCertificateChain(ALGS[i]), loaded.getCertificateChain(ALGS[i]));
            assertEquals(ks.getCreationDate(ALGS[i]), loaded.getCreationDate(ALGS[i]));
            // Signing with the reloaded key and verifying with the reloaded certificate's public
            // key shows that both halves of each entry still match.
            byte[] sig = YTTestSupport.sign(sigAlg, (PrivateKey) loaded.getKey(ALGS[i], KEY_PW), DATA);
            assertTrue(YTTestSupport.verify(sigAlg, loaded.getCertificate(ALGS[i]).getPublicKey(), DATA, sig));
        }
        assertTrue(loaded.isCertificateEntry("trusted"));
        assertEquals(ks.getCertificate("trusted"), loaded.getCertificate("trusted"));
        // The lookup uses the certificate from the original store, so finding "trusted" relies on
        // certificate equality, which goes by encoded form.
        assertEquals("trusted", loaded.getCertificateAlias(ks.getCertificate("trusted")));

        loaded.deleteEntry("trusted");
        assertFalse(loaded.containsAlias("trusted"));
        // After the deletion, only the two key aliases remain.
        assertEquals(2, Collections.list(loaded.aliases()).size());
    }

    @Test
    public void wrongPasswordsAndChangedByteAreRejected() throws Exception {
        byte[] bytes = bytes(newStore());
        try {
            // The store password is right, so loading succeeds. The failure must come only from
            // getKey with the wrong key password.
            load("YTKS-2", bytes, STORE_PW).getKey(ALGS[0], "wrong".toCharArray());
            fail();
        } catch (UnrecoverableKeyException expected) {
        }
        byte[] changed = bytes.clone();
        // Flips the lowest bit of the middle byte; a 1000-byte store, for example, changes at
        // index 500.
        changed[changed.length / 2] ^= 1;
        // Each case must fail while loading, with IOException. The first has the right bytes but
        // the wrong store password; the second has changed bytes with the right password.
        for (Object[] bad : new Object[][]{{bytes, "wrong".toCharArray()}, {changed, STORE_PW}}) {
            try {
                load("YTKS-2", (byte[]) bad[0], (char[]) bad[1]);
                fail();
            } catch (IOException expected) {
            }
        }
    }

    @Test
    public void sameBytesLoadThroughOldNameAndAlias() throws Exception {
        KeyStore ks = newStore();
        byte[] bytes = bytes(ks);
        // Both extra type names must read bytes written by a "YTKS-2" store, checked here through
        // the certificate entry and the second key.
        for (String type : new String[]{"YTKS_2", "YTKS"}) {
            KeyStore loaded = load(type, bytes, STORE_PW);
            assertEquals(ks.getCertificate("trusted"), loaded.getCertificate("trusted"));
            assertEquals(ks.getKey(ALGS[1], KEY_PW), loaded.getKey(ALGS[1], KEY_PW));
        }
    }
}

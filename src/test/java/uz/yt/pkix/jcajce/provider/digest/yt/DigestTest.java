/*
 * Checks that each of two digest families can be looked up by three names (plain, "-A", "-TEST")
 * and by a matching identifier. Each lookup must give a 32-byte result that repeats for the same
 * input, and the "-A" and "-TEST" variants must differ.
 */
package uz.yt.pkix.jcajce.provider.digest.yt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;

import uz.yt.pkix.YTTestSupport;
import uz.yt.pkix.asn1.yt.YTObjectIdentifiers;

public class DigestTest {

    /**
     * Takes an Object so that both name strings and identifier constants can be passed; toString()
     * turns either into the lookup string for the BC provider.
     */
    private static byte[] digest(Object alg, byte[] data) throws Exception {
        return MessageDigest.getInstance(alg.toString(), YTTestSupport.BC).digest(data);
    }

    @Test
    public void digestsByNameAndOid() throws Exception {
        byte[] data = "some text".getBytes("UTF-8");
        // Each row holds a name followed by the identifiers for the plain, "-A" and "-TEST" names,
        // in that order. The loop below depends on that order, pairing suffixes[i] with a[i + 1].
        Object[][] algs = {
                {"OZDST-1106-2009-2", YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2,
                        YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2_param_A, YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2_param_test},
                {"OZMST-285-2024-2", YTObjectIdentifiers.ozmst_digest_285_2024_alg_2,
                        YTObjectIdentifiers.ozmst_digest_285_2024_alg_2_param_A, YTObjectIdentifiers.ozmst_digest_285_2024_alg_2_param_test}};
        for (Object[] a : algs) {
            String[] suffixes = {"", "-A", "-TEST"};
            for (int i = 0; i < 3; i++) {
                byte[] byName = digest(a[0] + suffixes[i], data);
                assertEquals(32, byName.length);
                assertArrayEquals(byName, digest(a[0] + suffixes[i], data));
                // For example, i = 1 pairs the "-A" name with a[2], the param_A identifier, so
                // both lookups must give the same bytes.
                assertArrayEquals(byName, digest(a[i + 1], data));
                // The instance must report the exact name it was asked for, suffix included, and
                // not some shared base name.
                assertEquals(a[0] + suffixes[i], MessageDigest.getInstance(a[0] + suffixes[i], YTTestSupport.BC).getAlgorithm());
            }
            // Only "-A" and "-TEST" are compared. The plain name may equal either of them.
            assertFalse(Arrays.equals(digest(a[0] + "-A", data), digest(a[0] + "-TEST", data)));
        }
    }
}

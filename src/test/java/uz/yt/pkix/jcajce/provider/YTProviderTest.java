/*
 * Checks that configuring a fresh BouncyCastleProvider with the new and the old YTProvider logs
 * nothing. It then checks that the shared provider serves both new and old service names, and that
 * BouncyCastle's own signature-name finder knows a new name.
 */
package uz.yt.pkix.jcajce.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.junit.Test;

import uz.yt.pkix.YTTestSupport;
import uz.yt.pkix.asn1.yt.YTObjectIdentifiers;

public class YTProviderTest {

    @Test
    public void configureRegistersNamesAndPatchesBC() throws Exception {
        final List<String> logged = new ArrayList<String>();
        // Each record becomes its message plus the thrown exception, so a logged failure shows in
        // the assertion text.
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage() + ": " + record.getThrown());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger[] loggers = {Logger.getLogger(YTProvider.class.getName()),
                Logger.getLogger(uz.yt.pkix.old.jcajce.provider.YTProvider.class.getName())};
        for (Logger l : loggers) {
            l.addHandler(handler);
        }
        // The handler is removed in finally so it never stays on the loggers for other tests, even
        // when configure throws.
        try {
            BouncyCastleProvider bc = new BouncyCastleProvider();
            YTProvider.configure(bc);
            uz.yt.pkix.old.jcajce.provider.YTProvider.configure(bc);
        } finally {
            for (Logger l : loggers) {
                l.removeHandler(handler);
            }
        }
        // An empty list means neither configure call logged anything.
        assertEquals("[]", logged.toString());

        String[][] services = {{"Signature", "OZDST-1106-2009-2-AwithOZDST-1092-2009-2"}, {"MessageDigest", "OZMST-285-2024-2-A"},
                {"KeyStore", "YTKS-2"}, {"Signature", "OZDST_1106_2009withOZDST_1092_2009_1"}, {"KeyStore", "YTKS_2"}};
        for (String[] s : services) {
            assertNotNull(s[1], YTTestSupport.BC.getService(s[0], s[1]));
        }
        // The finder is a library class with its own name tables, so this passes only once
        // configuration has added this name to them.
        assertEquals(YTObjectIdentifiers.uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A,
                new DefaultSignatureAlgorithmIdentifierFinder().find("OZDST-1106-2009-2-AwithOZDST-1092-2009-2").getAlgorithm());
    }
}

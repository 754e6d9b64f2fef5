/*
 * Builds one shared BouncyCastleProvider when the class is first used and offers key-pair, sign
 * and verify helpers. Each helper names that instance directly, so lookups go to it and not to the
 * JVM's provider order.
 */
package uz.yt.pkix;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import uz.yt.pkix.jcajce.provider.YTProvider;

/**
 * The host's part, as a user does it: one BouncyCastleProvider configured by both YTProviders.
 */
public final class YTTestSupport {
    public static final BouncyCastleProvider BC = create();

    private YTTestSupport() {
    }

    private static BouncyCastleProvider create() {
        BouncyCastleProvider bc = new BouncyCastleProvider();
        // Both configure calls run before the provider is registered, so the new hyphenated names
        // and the old underscore names are present from the first lookup.
        YTProvider.configure(bc);
        uz.yt.pkix.old.jcajce.provider.YTProvider.configure(bc);
        Security.addProvider(bc);
        return bc;
    }

    /** A key pair of the key algorithm, made with its default parameters. */
    public static KeyPair keyPair(String keyAlg) throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(keyAlg, BC);
        kpg.initialize(DefaultAlgParams.getDefaultKeyParamSpec(keyAlg));
        return kpg.generateKeyPair();
    }

    /**
     * Uses a fresh Signature per call, so no state carries over between tests.
     */
    public static byte[] sign(String sigAlg, PrivateKey key, byte[] data) throws Exception {
        Signature s = Signature.getInstance(sigAlg, BC);
        s.initSign(key);
        s.update(data);
        return s.sign();
    }

    public static boolean verify(String sigAlg, PublicKey key, byte[] data, byte[] sig) throws Exception {
        Signature s = Signature.getInstance(sigAlg, BC);
        s.initVerify(key);
        s.update(data);
        return s.verify(sig);
    }
}

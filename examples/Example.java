/*
 * Shows the provider working end to end. One BouncyCastle provider instance is passed to both
 * configure methods and then added to the JCA provider list, and every later lookup names that
 * instance directly. The argument, or empty input when none is given, is hashed with two digests
 * and printed in hex. It is then signed and checked once for each key algorithm through
 * signAndVerify.
 */
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Security;
import java.security.Signature;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

import uz.yt.pkix.DefaultAlgParams;
import uz.yt.pkix.jcajce.provider.YTProvider;

/**
 * Joins the project to its host and prints the O'z DSt 1106 and O'z MSt 285 digests of its argument,
 * then signs the argument with each signature algorithm and prints whether the signature verifies.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        byte[] data = (args.length > 0 ? args[0] : "").getBytes(StandardCharsets.UTF_8);

        BouncyCastleProvider bc = new BouncyCastleProvider();
        // Both configure calls run before any getInstance lookup, because the lookups below
        // resolve their algorithm names against this same instance.
        YTProvider.configure(bc);
        uz.yt.pkix.old.jcajce.provider.YTProvider.configure(bc);
        Security.addProvider(bc);

        for (String digest : new String[] {"OZDST-1106-2009-2-A", "OZMST-285-2024-2-A"}) {
            System.out.println(digest + ": " + Hex.toHexString(MessageDigest.getInstance(digest, bc).digest(data)));
        }

        for (String keyAlg : new String[] {"OZDST-1092-2009-1", "OZDST-1092-2009-2", "OZMST-286-2024-2"}) {
            System.out.println(DefaultAlgParams.getDefaultSignatureAlg(keyAlg) + " verifies: " + signAndVerify(bc, keyAlg, data));
        }
    }

    /**
     * Generates a fresh key pair from the default parameter spec for keyAlg, so no key outlives
     * one call. The result is true only if the same data verifies under the matching public key.
     */
    private static boolean signAndVerify(BouncyCastleProvider bc, String keyAlg, byte[] data) throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(keyAlg, bc);
        kpg.initialize(DefaultAlgParams.getDefaultKeyParamSpec(keyAlg));
        KeyPair kp = kpg.generateKeyPair();

        Signature signature = Signature.getInstance(DefaultAlgParams.getDefaultSignatureAlg(keyAlg), bc);
        signature.initSign(kp.getPrivate());
        signature.update(data);
        byte[] sig = signature.sign();

        // Reusing the Signature object works because initVerify discards the signing state, which
        // is why the data must be fed again before verify.
        signature.initVerify(kp.getPublic());
        signature.update(data);
        return signature.verify(sig);
    }
}

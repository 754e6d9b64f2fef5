/*
 * Exercises OZDST-1092-2009-1 keys through the shared provider: key generation for named parameter
 * sets, KeyFactory round trips through encodings and part specs, Java serialization, signing with
 * the 1106-2009-2-A digest, AlgorithmParameters encoding and generated parameters. Generated keys
 * report the OID of their parameter set, while keys built from parts encode without one.
 * Signatures are checked to be a DER SEQUENCE of two INTEGERs, and EC keys are checked to be
 * refused.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.junit.Test;

import uz.yt.pkix.YTTestSupport;
import uz.yt.pkix.asn1.yt.OzDSTPublicKeyAlgParameters;
import uz.yt.pkix.asn1.yt.YTObjectIdentifiers;
import uz.yt.pkix.jce.spec.OzDSTParameterSpec;
import uz.yt.pkix.jce.spec.OzDSTPrivateKeySpec;
import uz.yt.pkix.jce.spec.OzDSTPublicKeySpec;

public class OzDSTAlg1Test {
    private static final String ALG = "OZDST-1092-2009-1";
    private static final String SIG = "OZDST-1106-2009-2-AwithOZDST-1092-2009-1";
    private static final byte[] DATA = "O'z DSt 1092:2009".getBytes();

    private static KeyPair keyPair(OzDSTParameterSpec spec) throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(ALG, YTTestSupport.BC);
        kpg.initialize(spec);
        return kpg.generateKeyPair();
    }

    @Test
    public void keyPairsCarryTheirParameterSet() throws Exception {
        ASN1ObjectIdentifier[] oids = {YTObjectIdentifiers.uzdst_key_1092_2009_alg_1_param_A,
                YTObjectIdentifiers.uzdst_key_1092_2009_alg_1_param_B, YTObjectIdentifiers.uzdst_key_1092_2009_alg_1_param_XchA};
        // The second entry is a dotted OID string, not a name, so the spec must accept either
        // form; each still maps to its OID below.
        String[] names = {"OZDST-1092-2009-1-A", YTObjectIdentifiers.uzdst_key_1092_2009_alg_1_param_B.getId(), "OZDST-1092-2009-1-XchA"};
        for (int i = 0; i < names.length; i++) {
            KeyPair kp = keyPair(new OzDSTParameterSpec(names[i]));
            // Both halves of the pair report the OID of the parameter set, even when the spec was
            // built from a name.
            assertEquals(oids[i].getId(), ((YTOzDSTPublicKey) kp.getPublic()).getParameters().getPublicKeyParamSetOID());
            assertEquals(oids[i].getId(), ((YTOzDSTPrivateKey) kp.getPrivate()).getParameters().getPublicKeyParamSetOID());
        }
        try {
            // An EC curve spec is not a valid parameter for this key type and must be refused.
            KeyPairGenerator.getInstance(ALG, YTTestSupport.BC).initialize(new ECGenParameterSpec("OZDST-1092-2009-2-A"));
            fail();
        } catch (InvalidAlgorithmParameterException expected) {
        }
    }

    @Test
    public void keyFactoryRebuildsKeys() throws Exception {
        KeyPair kp = keyPair(new OzDSTParameterSpec("OZDST-1092-2009-1-A"));
        // The factory is looked up once by name and once by OID, and both must rebuild the same
        // keys.
        for (String name : new String[] {ALG, YTObjectIdentifiers.uzdst_key_1092_2009_alg_1.getId()}) {
            KeyFactory kf = KeyFactory.getInstance(name, YTTestSupport.BC);
            assertEquals(kp.getPublic(), kf.generatePublic(new X509EncodedKeySpec(kp.getPublic().getEncoded())));
            assertEquals(kp.getPrivate(), kf.generatePrivate(new PKCS8EncodedKeySpec(kp.getPrivate().getEncoded())));
            // getKeySpec splits the key into its parts and generatePublic builds it back, and the
            // result must still be equal.
            assertEquals(kp.getPublic(), kf.generatePublic(kf.getKeySpec(kp.getPublic(), OzDSTPublicKeySpec.class)));
            assertEquals(kp.getPrivate(), kf.generatePrivate(kf.getKeySpec(kp.getPrivate(), OzDSTPrivateKeySpec.class)));
        }
    }

    @Test
    public void keysFromTheirPartsEncodeAndSerialize() throws Exception {
        KeyPair kp = keyPair(new OzDSTParameterSpec("OZDST-1092-2009-1-A"));
        KeyFactory kf = KeyFactory.getInstance(ALG, YTTestSupport.BC);
        // Keys built from their parts carry the parameters but, as the loop below checks, no
        // parameter set OID.
        PublicKey pub = kf.generatePublic(kf.getKeySpec(kp.getPublic(), OzDSTPublicKeySpec.class));
        PrivateKey priv = kf.generatePrivate(kf.getKeySpec(kp.getPrivate(), OzDSTPrivateKeySpec.class));

        // no parameter set OID: the key OID alone
        for (AlgorithmIdentifier algId : new AlgorithmIdentifier[] {SubjectPublicKeyInfo.getInstance(pub.getEncoded()).getAlgorithm(),
                PrivateKeyInfo.getInstance(priv.getEncoded()).getPrivateKeyAlgorithm()}) {
            assertEquals(YTObjectIdentifiers.uzdst_key_1092_2009_alg_1, algId.getAlgorithm());
            // With no parameter set OID, the AlgorithmIdentifier has no parameters field at all,
            // not even a NULL.
            assertNull(algId.getParameters());
        }
        // Java serialization must bring back equal keys.
        assertEquals(pub, serialized(pub));
        assertEquals(priv, serialized(priv));
        // The private value x, written in hex, must not appear in the key's toString.
        assertFalse(priv.toString().contains(((YTOzDSTPrivateKey) priv).getX().toString(16)));
    }

    private static Object serialized(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(o);
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    public void signsAndVerifies() throws Exception {
        KeyPair kp = keyPair(new OzDSTParameterSpec("OZDST-1092-2009-1-A"));
        KeyPair other = keyPair(new OzDSTParameterSpec("OZDST-1092-2009-1-A"));
        byte[] sig = YTTestSupport.sign(SIG, kp.getPrivate(), DATA);

        // The upper-case alias and the signature OID must both verify what was signed under SIG.
        assertTrue(YTTestSupport.verify("OZDST-1106-2009-2-AWITHOZDST-1092-2009-1", kp.getPublic(), DATA, sig));
        assertTrue(YTTestSupport.verify(YTObjectIdentifiers.uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_A.getId(), kp.getPublic(), DATA, sig));
        assertFalse(YTTestSupport.verify(SIG, kp.getPublic(), "changed".getBytes(), sig));
        // A key pair from the same parameter set, but with a different key, must not verify.
        assertFalse(YTTestSupport.verify(SIG, other.getPublic(), DATA, sig));

        ASN1Sequence seq = ASN1Sequence.getInstance(sig);
        assertEquals(2, seq.size());
        ASN1Integer.getInstance(seq.getObjectAt(0));
        ASN1Integer.getInstance(seq.getObjectAt(1));
        // The two getInstance calls throw unless both elements are INTEGERs. Re-encoding the
        // parsed sequence as DER gives identical bytes, so the signature is already in DER form.
        assertArrayEquals(sig, seq.getEncoded("DER"));

        KeyPairGenerator ec = KeyPairGenerator.getInstance("EC", YTTestSupport.BC);
        ec.initialize(256);
        KeyPair ecPair = ec.generateKeyPair();
        Signature s = Signature.getInstance(SIG, YTTestSupport.BC);
        try {
            // EC keys must be refused both for signing and for verifying.
            s.initSign(ecPair.getPrivate());
            fail();
        } catch (InvalidKeyException expected) {
        }
        try {
            s.initVerify(ecPair.getPublic());
            fail();
        } catch (InvalidKeyException expected) {
        }
    }

    @Test
    public void algorithmParametersRoundTrip() throws Exception {
        OzDSTParameterSpec spec = new OzDSTParameterSpec("OZDST-1092-2009-1-B");
        AlgorithmParameters ap = AlgorithmParameters.getInstance(ALG, YTTestSupport.BC);
        ap.init(spec);
        byte[] enc = ap.getEncoded();
        // The encoded parameters name parameter set B by its OID.
        assertEquals(YTObjectIdentifiers.uzdst_key_1092_2009_alg_1_param_B, OzDSTPublicKeyAlgParameters.getInstance(enc).getPublicKeyParamSet());

        AlgorithmParameters fresh = AlgorithmParameters.getInstance(ALG, YTTestSupport.BC);
        fresh.init(enc);
        OzDSTParameterSpec back = fresh.getParameterSpec(OzDSTParameterSpec.class);
        // Decoding the encoding gives back a spec equal to the original, with the same OID.
        assertEquals(spec, back);
        assertEquals(spec.getPublicKeyParamSetOID(), back.getPublicKeyParamSetOID());
    }

    @Test
    public void generatedParametersMakeSigningKeys() throws Exception {
        AlgorithmParameterGenerator apg = AlgorithmParameterGenerator.getInstance(ALG, YTTestSupport.BC);
        // 512 is the bit length of p, as the next assertion checks.
        apg.init(512);
        OzDSTParameterSpec spec = apg.generateParameters().getParameterSpec(OzDSTParameterSpec.class);
        assertEquals(512, spec.getPublicKeyParameters().getP().bitLength());

        KeyPair kp = keyPair(spec);
        // Keys made from freshly generated parameters must sign and verify just like keys from a
        // named set.
        assertTrue(YTTestSupport.verify(SIG, kp.getPublic(), DATA, YTTestSupport.sign(SIG, kp.getPrivate(), DATA)));
    }
}

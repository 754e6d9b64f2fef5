/*
 * Exercises the provider's OZDST_1092_2009_1 algorithm, served by the classes under
 * uz.yt.pkix.old. Key pairs must round-trip through KeyFactory, and their encodings must carry the
 * key OID with the YT_A parameter set and 1106 digest OIDs. Signatures made under SIG and under
 * the default signature name must verify under each other and match what OzDSTSigner checks over
 * the raw message. AlgorithmParameters must encode and decode the same spec, and generated
 * parameters must yield working keys. Several digest names and OIDs must all give the same digest.
 */
package uz.yt.pkix.old;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static uz.yt.pkix.YTTestSupport.BC;
import static uz.yt.pkix.YTTestSupport.keyPair;
import static uz.yt.pkix.YTTestSupport.sign;
import static uz.yt.pkix.YTTestSupport.verify;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.junit.Test;

import uz.yt.pkix.DefaultAlgParams;
import uz.yt.pkix.jce.spec.OzDSTPrivateKeySpec;
import uz.yt.pkix.jce.spec.OzDSTPublicKeyParameterSetSpec;
import uz.yt.pkix.jce.spec.OzDSTPublicKeySpec;
import uz.yt.pkix.old.asn1.yt.OzDSTPublicKeyAlgParameters;
import uz.yt.pkix.old.asn1.yt.YTObjectIdentifiers;
import uz.yt.pkix.old.crypto.params.alg1.OzDSTParameters;
import uz.yt.pkix.old.crypto.params.alg1.OzDSTPublicKeyParameters;
import uz.yt.pkix.old.crypto.signers.alg1.OzDSTSigner;
import uz.yt.pkix.old.jce.spec.OzDSTParameterSpec;
import uz.yt.pkix.old.jcajce.provider.asymmetric.ozdst.alg1.YTOzDSTPrivateKey;
import uz.yt.pkix.old.jcajce.provider.asymmetric.ozdst.alg1.YTOzDSTPublicKey;

public class OldProviderTest
{
	/**
	 * Underscored names select this algorithm; the hyphenated "OZDST-1092-2009-1" picks keys that
	 * SIG refuses.
	 */
	private static final String ALG = "OZDST_1092_2009_1";
	private static final String SIG = "OZDST_1106_2009withOZDST_1092_2009_1";
	private static final byte[] MSG = "old provider".getBytes();
	
	@Test
	public void keyPairsAndKeyFactory() throws Exception
	{
		KeyPair kp = keyPair(ALG);
		assertTrue(kp.getPublic() instanceof YTOzDSTPublicKey);
		assertTrue(kp.getPrivate() instanceof YTOzDSTPrivateKey);
		
		KeyFactory kf = KeyFactory.getInstance(ALG, BC);
		// Decoding the X.509 and PKCS#8 encodings must give keys equal to the generated ones.
		assertEquals(kp.getPublic(), kf.generatePublic(new X509EncodedKeySpec(kp.getPublic().getEncoded())));
		assertEquals(kp.getPrivate(), kf.generatePrivate(new PKCS8EncodedKeySpec(kp.getPrivate().getEncoded())));
		
		assertOldOids(SubjectPublicKeyInfo.getInstance(kp.getPublic().getEncoded()).getAlgorithm());
		assertOldOids(PrivateKeyInfo.getInstance(kp.getPrivate().getEncoded()).getPrivateKeyAlgorithm());
		
		// built from their parts, the keys have no parameter set OID and encode with the key OID alone
		YTOzDSTPublicKey pub = (YTOzDSTPublicKey) kp.getPublic();
		YTOzDSTPrivateKey priv = (YTOzDSTPrivateKey) kp.getPrivate();
		// One parameter set feeds both specs, because the public and private key share P, Q and R.
		OzDSTPublicKeyParameterSetSpec p = pub.getParameters().getPublicKeyParameters();
		for (AlgorithmIdentifier algId : new AlgorithmIdentifier[] {
				SubjectPublicKeyInfo.getInstance(kf.generatePublic(new OzDSTPublicKeySpec(pub.getY(), pub.getZ(), pub.getPOW(),
						p.getP(), p.getQ(), p.getR())).getEncoded()).getAlgorithm(),
				PrivateKeyInfo.getInstance(kf.generatePrivate(new OzDSTPrivateKeySpec(priv.getX(), priv.getU(), priv.getG(), priv.getKEY(),
						p.getP(), p.getQ(), p.getR())).getEncoded()).getPrivateKeyAlgorithm()})
		{
			assertEquals(YTObjectIdentifiers.ozdst1092_2009_1, algId.getAlgorithm());
			assertNull(algId.getParameters());
		}
		// The private key's toString() must not reveal X in hex.
		assertFalse(priv.toString().contains(priv.getX().toString(16)));
	}
	
	/**
	 * The cast requires the algorithm parameters to be an ASN.1 SEQUENCE, which is then read as
	 * the public key and digest parameter set OIDs.
	 */
	private static void assertOldOids(AlgorithmIdentifier algId)
	{
		assertEquals(YTObjectIdentifiers.ozdst1092_2009_1, algId.getAlgorithm());
		OzDSTPublicKeyAlgParameters params = new OzDSTPublicKeyAlgParameters((ASN1Sequence) algId.getParameters());
		assertEquals(YTObjectIdentifiers.ozdst1092_2009_1_YT_A, params.getPublicKeyParamSet());
		assertEquals(YTObjectIdentifiers.ozdst1106_2009, params.getDigestParamSet());
	}
	
	@Test
	public void signatures() throws Exception
	{
		KeyPair kp = keyPair(ALG);
		// Uses the default signature name for ALG, which the checks below treat as another name
		// for SIG.
		String alias = DefaultAlgParams.getDefaultSignatureAlg(ALG);
		
		byte[] sig = sign(SIG, kp.getPrivate(), MSG);
		assertTrue(verify(alias, kp.getPublic(), MSG, sig));
		assertTrue(verify(SIG, kp.getPublic(), MSG, sign(alias, kp.getPrivate(), MSG)));
		// The same signature must fail over a different message.
		assertFalse(verify(SIG, kp.getPublic(), "changed".getBytes(), sig));
		
		// the bytes are the DER SEQUENCE of r and s that the old OzDSTSigner makes over the whole message
		YTOzDSTPublicKey pub = (YTOzDSTPublicKey) kp.getPublic();
		OzDSTPublicKeyParameterSetSpec p = pub.getParameters().getPublicKeyParameters();
		// Passing false sets up verification with the public key rebuilt from its parts.
		OzDSTSigner signer = new OzDSTSigner();
		signer.init(false, new OzDSTPublicKeyParameters(pub.getY(), pub.getZ(), pub.getPOW(),
				new OzDSTParameters(p.getP(), p.getQ(), p.getR())));
		// Element 0 of the sequence is r and element 1 is s.
		ASN1Sequence rs = ASN1Sequence.getInstance(sig);
		assertTrue(signer.verifySignature(MSG, ASN1Integer.getInstance(rs.getObjectAt(0)).getValue(),
				ASN1Integer.getInstance(rs.getObjectAt(1)).getValue()));
		
		try
		{
			// A key from the hyphenated algorithm must be rejected when initialising SIG for
			// signing.
			Signature.getInstance(SIG, BC).initSign(keyPair("OZDST-1092-2009-1").getPrivate());
			fail();
		}
		catch (InvalidKeyException expected)
		{
		}
	}
	
	@Test
	public void algorithmParametersAndGenerator() throws Exception
	{
		OzDSTParameterSpec spec = (OzDSTParameterSpec) DefaultAlgParams.getDefaultKeyParamSpec(ALG);
		AlgorithmParameters params = AlgorithmParameters.getInstance(ALG, BC);
		params.init(spec);
		// Parses the encoded parameters to check the OIDs they carry.
		OzDSTPublicKeyAlgParameters encoded = new OzDSTPublicKeyAlgParameters(ASN1Sequence.getInstance(params.getEncoded()));
		assertEquals(YTObjectIdentifiers.ozdst1092_2009_1_YT_A, encoded.getPublicKeyParamSet());
		assertEquals(YTObjectIdentifiers.ozdst1106_2009, encoded.getDigestParamSet());
		
		AlgorithmParameters fresh = AlgorithmParameters.getInstance(ALG, BC);
		// Decoding into a fresh instance must give back an equal spec that keeps the parameter set
		// OID.
		fresh.init(params.getEncoded());
		OzDSTParameterSpec back = fresh.getParameterSpec(OzDSTParameterSpec.class);
		assertEquals(spec, back);
		assertEquals(spec.getPublicKeyParamSetOID(), back.getPublicKeyParamSetOID());
		
		AlgorithmParameterGenerator gen = AlgorithmParameterGenerator.getInstance(ALG, BC);
		// The generated size-512 parameters are fed straight into key generation, and the
		// resulting pair must sign and verify.
		gen.init(512);
		KeyPairGenerator kpg = KeyPairGenerator.getInstance(ALG, BC);
		kpg.initialize(gen.generateParameters().getParameterSpec(OzDSTParameterSpec.class));
		KeyPair kp = kpg.generateKeyPair();
		assertTrue(verify(SIG, kp.getPublic(), MSG, sign(SIG, kp.getPrivate(), MSG)));
	}
	
	@Test
	public void digest() throws Exception
	{
		// The expected value comes from the "OZDST-1106-2009-2-A" digest. The legacy digest name,
		// the digest OID and the signature key OID must all map to it.
		byte[] expected = MessageDigest.getInstance("OZDST-1106-2009-2-A", BC).digest(MSG);
		for (String name : new String[] {"OZDST_1106_2009", YTObjectIdentifiers.ozdst1106_2009.getId(),
				YTObjectIdentifiers.ozdst1092_2009_1.getId()})
		{
			// The name is passed as the assertion message so that a failure shows which lookup
			// differed.
			assertArrayEquals(name, expected, MessageDigest.getInstance(name, BC).digest(MSG));
		}
	}
}

/*
 * Runs each default signature algorithm through BouncyCastle's certificate and CMS code, and runs
 * two digest algorithms through time-stamp request checks, all against the shared configured
 * provider. For certificates it compares the signature OID, the public key read back and two
 * verify paths, then repeats signing with the older certificate generator. For CMS it signs
 * encapsulated data, verifies it, and expects a digest mismatch once the content is swapped.
 */
package uz.yt.pkix.jcajce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.CMSSignerDigestMismatchException;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationVerifier;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.junit.Test;

import uz.yt.pkix.DefaultAlgParams;
import uz.yt.pkix.YTTestSupport;
import uz.yt.pkix.jcajce.cms.YTCMSSignatureAlgorithmNameGenerator;

public class PkixTest {
    private static final byte[] DATA = "some data".getBytes();

    /**
     * Issuer and subject are the same name, the serial is 1, and the certificate is valid for one
     * day: 86400000 ms is 24 × 60 × 60 × 1000.
     */
    private static X509Certificate selfSigned(String alg, KeyPair kp) throws Exception {
        X500Name name = new X500Name("CN=" + alg);
        Date now = new Date();
        return new JcaX509CertificateConverter().setProvider(YTTestSupport.BC).getCertificate(
                new JcaX509v3CertificateBuilder(name, BigInteger.ONE, now, new Date(now.getTime() + 86400000L), name, kp.getPublic())
                        .build(new JcaContentSignerBuilder(DefaultAlgParams.getDefaultSignatureAlg(alg)).setProvider(YTTestSupport.BC).build(kp.getPrivate())));
    }

    @Test
    public void certificate() throws Exception {
        for (String alg : DefaultAlgParams.DEFAULT_SIGNATURE_ALGS.keySet()) {
            KeyPair kp = YTTestSupport.keyPair(alg);
            X509Certificate cert = selfSigned(alg, kp);
            // Some algorithms have no default signature OID; for them only the OID check is
            // skipped.
            ASN1ObjectIdentifier oid = DefaultAlgParams.getDefaultSignatureAlgOID(alg);
            if (oid != null) {
                assertEquals(alg, oid.getId(), cert.getSigAlgOID());
            }
            // The key decoded from the certificate must equal the original, which checks the
            // public key encoding round trip.
            assertEquals(alg, kp.getPublic(), cert.getPublicKey());
            cert.verify(kp.getPublic(), YTTestSupport.BC);
            // A second verify path, through the operator API, which picks the algorithm from the
            // certificate's AlgorithmIdentifier rather than from a name.
            assertTrue(alg, new JcaX509CertificateHolder(cert).isSignatureValid(
                    new JcaContentVerifierProviderBuilder().setProvider(YTTestSupport.BC).build(kp.getPublic())));

            // The older generator takes the algorithm by name; matching OIDs show that both paths
            // map the name the same way.
            X509V3CertificateGenerator gen = new X509V3CertificateGenerator();
            gen.setSerialNumber(BigInteger.ONE);
            gen.setIssuerDN(new X500Principal("CN=" + alg));
            gen.setSubjectDN(new X500Principal("CN=" + alg));
            gen.setNotBefore(cert.getNotBefore());
            gen.setNotAfter(cert.getNotAfter());
            gen.setPublicKey(kp.getPublic());
            gen.setSignatureAlgorithm(DefaultAlgParams.getDefaultSignatureAlg(alg));
            X509Certificate old = gen.generate(kp.getPrivate());
            assertEquals(alg, cert.getSigAlgOID(), old.getSigAlgOID());
            old.verify(kp.getPublic(), YTTestSupport.BC);
        }
    }

    @Test
    public void cms() throws Exception {
        for (String alg : DefaultAlgParams.DEFAULT_SIGNATURE_ALGS.keySet()) {
            KeyPair kp = YTTestSupport.keyPair(alg);
            X509Certificate cert = selfSigned(alg, kp);
            CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
            gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().setProvider(YTTestSupport.BC).build())
                    .build(new JcaContentSignerBuilder(DefaultAlgParams.getDefaultSignatureAlg(alg)).setProvider(YTTestSupport.BC).build(kp.getPrivate()), cert));
            // Passing true encapsulates the content, so the encoding alone carries what the first
            // verify needs.
            byte[] encoded = gen.generate(new CMSProcessableByteArray(DATA), true).getEncoded();
            // The verifier uses this provider's name generator so that the signer's digest and key
            // OIDs map to a signature name the provider serves.
            SignerInformationVerifier verifier = new SignerInformationVerifier(new YTCMSSignatureAlgorithmNameGenerator(),
                    new DefaultSignatureAlgorithmIdentifierFinder(), new JcaContentVerifierProviderBuilder().setProvider(YTTestSupport.BC).build(cert),
                    new JcaDigestCalculatorProviderBuilder().setProvider(YTTestSupport.BC).build());

            SignerInformation si = new CMSSignedData(encoded).getSignerInfos().getSigners().iterator().next();
            String digest = DefaultAlgParams.getDefaultDigestAlg(alg);
            if (digest != null) {
                assertEquals(alg, DefaultAlgParams.getDigestAlgOID(digest).getId(), si.getDigestAlgOID());
            }
            assertTrue(alg, si.verify(verifier));
            try {
                // This constructor replaces the signed content with other bytes, so the
                // message-digest attribute no longer matches and verify must throw
                // CMSSignerDigestMismatchException; reaching fail means the change went unnoticed.
                new CMSSignedData(new CMSProcessableByteArray("changed".getBytes()), encoded).getSignerInfos().getSigners().iterator().next().verify(verifier);
                fail(alg);
            } catch (CMSSignerDigestMismatchException expected) {
            }
        }
    }

    @Test
    public void timeStampRequest() throws Exception {
        TimeStampRequestGenerator gen = new TimeStampRequestGenerator();
        for (String digestAlg : new String[]{DefaultAlgParams.UZDST_DIGEST_ALG_2, DefaultAlgParams.OZMST_DIGEST_ALG_2}) {
            ASN1ObjectIdentifier oid = DefaultAlgParams.getDigestAlgOID(digestAlg);
            Set<ASN1ObjectIdentifier> accepted = Collections.singleton(oid);
            byte[] digest = MessageDigest.getInstance(digestAlg, YTTestSupport.BC).digest(DATA);
            // validate accepts the request only if its OID is in the accepted set and the imprint
            // has the length the library expects for that OID; policy and extensions are null, so
            // they set no limits.
            gen.generate(oid, digest).validate(accepted, null, null);
            try {
                // Truncating to 20 bytes must break the length check, so this relies on neither
                // digest being 20 bytes long.
                gen.generate(oid, Arrays.copyOf(digest, 20)).validate(accepted, null, null);
                fail(digestAlg);
            } catch (TSPException expected) {
            }
        }
    }
}

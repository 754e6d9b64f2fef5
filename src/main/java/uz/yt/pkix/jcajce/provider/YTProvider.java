/*
 * Registers a family of signature, key, digest, key-agreement and keystore algorithms with a
 * Bouncy Castle ConfigurableProvider. It then writes matching entries into lookup maps held inside
 * several Bouncy Castle helper classes, so their name and OID lookups recognise the same
 * algorithms. The static configure creates a Mappings object, whose configure runs the four
 * registration methods and then applyPatch, which delegates to patchMaps. Provider entries map a
 * service name such as KeyFactory.<name> to a class name string, while patchMaps hands each helper
 * class lists of key-value pairs through MapPatcher. Failures in either stage are logged rather
 * than thrown.
 */
package uz.yt.pkix.jcajce.provider;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jcajce.provider.util.AsymmetricAlgorithmProvider;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.tsp.TSPUtil;
import org.bouncycastle.util.Integers;

import uz.yt.pkix.asn1.yt.YTObjectIdentifiers;
import uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1.KeyFactorySpi;
import uz.yt.pkix.util.MapPatcher;
import uz.yt.pkix.util.PatchMapInfo;

/**
 * Holds no state; the static configure and the nested Mappings are its only members.
 */
public class YTProvider {

    /**
     * Entry point for setting up a provider: builds a Mappings instance reflectively and lets it
     * add every entry. If newInstance fails, the failure is logged at SEVERE with no message,
     * mappings.configure is never reached, and nothing is rethrown.
     */
    public static void configure(ConfigurableProvider provider) {
        try {
            YTProvider.Mappings mappings = YTProvider.Mappings.class.newInstance();
            mappings.configure(provider);
        } catch (InstantiationException ex) {
            Logger.getLogger(YTProvider.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(YTProvider.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Extends AsymmetricAlgorithmProvider to reuse its registerOid and
     * registerOidAlgorithmParameters helpers. It keeps no fields, so each method works only
     * through the provider passed in.
     */
    public static class Mappings extends AsymmetricAlgorithmProvider {

        /**
         * Registers three signature schemes in one pattern: OID binding, key services, the
         * Signature class, then an upper-case alias and an OID alias that both point back to the
         * mixed-case canonical name. PREFIX is reassigned before each block, so every addAlgorithm
         * call must stay after its own block's reassignment or it would name a class in another
         * package.
         */
        public void configureSignAlg1(ConfigurableProvider provider) {

            //1. OZDST-1092-2009-1
            String PREFIX = "uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1.";

            // The parent's registerOid adds KeyFactory and KeyPairGenerator aliases from this OID
            // to the name. It also registers the given KeyFactorySpi instance to convert encoded
            // keys that carry the OID.
            registerOid(provider, YTObjectIdentifiers.uzdst_key_1092_2009_alg_1, "OZDST-1092-2009-1", new KeyFactorySpi());

            // Makes AlgorithmParameters lookups by this OID resolve to the same name.
            registerOidAlgorithmParameters(provider, YTObjectIdentifiers.uzdst_key_1092_2009_alg_1, "OZDST-1092-2009-1");

            // Values are class-name strings rather than classes, so a wrong name shows up only
            // when the service is first requested.
            provider.addAlgorithm("KeyPairGenerator.OZDST-1092-2009-1", PREFIX + "KeyPairGeneratorSpi");
            provider.addAlgorithm("KeyFactory.OZDST-1092-2009-1", PREFIX + "KeyFactorySpi");
            provider.addAlgorithm("AlgorithmParameters.OZDST-1092-2009-1", PREFIX + "AlgorithmParametersSpi");
            provider.addAlgorithm("AlgorithmParameterGenerator.OZDST-1092-2009-1", PREFIX + "AlgorithmParameterGeneratorSpi");

            // AWITH
            provider.addAlgorithm("Signature.OZDST-1106-2009-2-AwithOZDST-1092-2009-1", PREFIX + "SignatureSpi");
            // The alias key is the upper-case spelling and its value is the canonical mixed-case
            // name, so getInstance with either spelling reaches the same SignatureSpi.
            provider.addAlgorithm("Alg.Alias.Signature.OZDST-1106-2009-2-AWITHOZDST-1092-2009-1", "OZDST-1106-2009-2-AwithOZDST-1092-2009-1");
            // Concatenation uses the identifier's dotted OID string, letting Signature.getInstance
            // be called with an OID taken from a certificate or signed structure.
            provider.addAlgorithm("Alg.Alias.Signature." + YTObjectIdentifiers.uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_A, "OZDST-1106-2009-2-AwithOZDST-1092-2009-1");
            
            //2. OZDST-1092-2009-2
            PREFIX = "uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg2.";

            // The fully qualified alg2 KeyFactorySpi is needed here because the imported simple
            // name refers to the alg1 class.
            registerOid(provider, YTObjectIdentifiers.uzdst_key_1092_2009_alg_2, "OZDST-1092-2009-2", new uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg2.KeyFactorySpi());

            registerOidAlgorithmParameters(provider, YTObjectIdentifiers.uzdst_key_1092_2009_alg_2, "OZDST-1092-2009-2");

            provider.addAlgorithm("KeyPairGenerator.OZDST-1092-2009-2", PREFIX + "KeyPairGeneratorSpi");
            provider.addAlgorithm("KeyFactory.OZDST-1092-2009-2", PREFIX + "KeyFactorySpi");

            // AWITH
            provider.addAlgorithm("Signature.OZDST-1106-2009-2-AwithOZDST-1092-2009-2", PREFIX + "SignatureSpi");        
            provider.addAlgorithm("Alg.Alias.Signature.OZDST-1106-2009-2-AWITHOZDST-1092-2009-2", "OZDST-1106-2009-2-AwithOZDST-1092-2009-2");        
            provider.addAlgorithm("Alg.Alias.Signature." + YTObjectIdentifiers.uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A, "OZDST-1106-2009-2-AwithOZDST-1092-2009-2");        

            // OZMST:
            
            //3. OZMST-286-2024-2
            PREFIX = "uz.yt.pkix.jcajce.provider.asymmetric.ozmst.alg2.";

            // Same pattern for the ozmst.alg2 package; its signature pairs the 285 digest with the
            // 286 key.
            registerOid(provider, YTObjectIdentifiers.ozmst_key_286_2024_alg_2, "OZMST-286-2024-2", new uz.yt.pkix.jcajce.provider.asymmetric.ozmst.alg2.KeyFactorySpi());

            registerOidAlgorithmParameters(provider, YTObjectIdentifiers.ozmst_key_286_2024_alg_2, "OZMST-286-2024-2");

            provider.addAlgorithm("KeyPairGenerator.OZMST-286-2024-2", PREFIX + "KeyPairGeneratorSpi");
            provider.addAlgorithm("KeyFactory.OZMST-286-2024-2", PREFIX + "KeyFactorySpi");

            // AWITH
            provider.addAlgorithm("Signature.OZMST-285-2024-2-AwithOZMST-286-2024-2", PREFIX + "SignatureSpi");        
            provider.addAlgorithm("Alg.Alias.Signature.OZMST-285-2024-2-AWITHOZMST-286-2024-2", "OZMST-285-2024-2-AwithOZMST-286-2024-2");        
            provider.addAlgorithm("Alg.Alias.Signature." + YTObjectIdentifiers.ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_A, "OZMST-285-2024-2-AwithOZMST-286-2024-2");        
            
        }

        /**
         * Each digest class is registered twice, under its name and under its OID string, so a
         * lookup by either finds the same class. The TEST and A variants are separate classes with
         * their own identifiers.
         */
        public void configureDigestAlg(ConfigurableProvider provider) {

            String PREFIX = "uz.yt.pkix.jcajce.provider.digest.yt.";

            provider.addAlgorithm("MessageDigest.OZDST-1106-2009-2", PREFIX + "OZDST1106Digest");
            provider.addAlgorithm("MessageDigest." + YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2, PREFIX + "OZDST1106Digest");

            provider.addAlgorithm("MessageDigest.OZDST-1106-2009-2-TEST", PREFIX + "OZDST1106DigestTest");
            provider.addAlgorithm("MessageDigest." + YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2_param_test, PREFIX + "OZDST1106DigestTest");

            provider.addAlgorithm("MessageDigest.OZDST-1106-2009-2-A", PREFIX + "OZDST1106DigestA");
            provider.addAlgorithm("MessageDigest." + YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2_param_A, PREFIX + "OZDST1106DigestA");

            provider.addAlgorithm("MessageDigest.OZMST-285-2024-2", PREFIX + "OZMST285Digest");
            provider.addAlgorithm("MessageDigest." + YTObjectIdentifiers.ozmst_digest_285_2024_alg_2, PREFIX + "OZMST285Digest");

            provider.addAlgorithm("MessageDigest.OZMST-285-2024-2-TEST", PREFIX + "OZMST285DigestTest");
            provider.addAlgorithm("MessageDigest." + YTObjectIdentifiers.ozmst_digest_285_2024_alg_2_param_test, PREFIX + "OZMST285DigestTest");

            provider.addAlgorithm("MessageDigest.OZMST-285-2024-2-A", PREFIX + "OZMST285DigestA");
            provider.addAlgorithm("MessageDigest." + YTObjectIdentifiers.ozmst_digest_285_2024_alg_2_param_A, PREFIX + "OZMST285DigestA");
        }

        /**
         * Only one key agreement class is registered; DIFFIEHELLMAN-R is an alias that resolves to
         * DH-R, not a second implementation.
         */
        public void configureKeyAgreement(ConfigurableProvider provider) {
            String PREFIX = "uz.yt.pkix.jcajce.provider.asymmetric.dhr.";

            provider.addAlgorithm("KeyAgreement.DH-R", PREFIX + "KeyAgreementSpi");

            provider.addAlgorithm("Alg.Alias.KeyAgreement.DIFFIEHELLMAN-R", "DH-R");

        }

        /**
         * KeyStore lookups for YTKS are redirected to the YTKS-2 implementation through the alias.
         */
        public void configureKeyStore(ConfigurableProvider provider) {
            String PREFIX = "uz.yt.pkix.jcajce.provider.keystore.yt.v2.";
            provider.addAlgorithm("KeyStore.YTKS-2", PREFIX + "YTKeyStoreSpi");
            provider.addAlgorithm("Alg.Alias.KeyStore.YTKS", "YTKS-2");
        }

        /**
         * For each helper class, builds PatchMapInfo objects that each name one field and carry
         * the entries to add, then passes them to MapPatcher with the class and an instance or
         * null. Targets are handled in order and any exception ends the method. If, say,
         * OperatorHelper cannot be loaded, the X509Util and CMSSignedHelper maps stay untouched
         * while the earlier patches remain in place.
         */
        public void patchMaps() throws ClassNotFoundException, IllegalAccessException, IllegalArgumentException, NoSuchFieldException, SecurityException, InstantiationException {
            
            MapPatcher mp = new MapPatcher();

            Class<?> cls = DefaultSignatureAlgorithmIdentifierFinder.class;
            // An instance is made with the no-argument constructor and handed to patch along with
            // the class.
            Object inst = cls.newInstance();

            // field is reused as a scratch variable: each PatchMapInfo receives the field name
            // when it is constructed, so reassigning field later leaves earlier objects unchanged.
            String field = "algorithms";

            PatchMapInfo<String, ASN1ObjectIdentifier> 
            pmiSO = new PatchMapInfo<String, ASN1ObjectIdentifier>(field);

            // The algorithms map goes from algorithm name to OID. Both the mixed-case and
            // upper-case signature spellings are added so either works, and bare key names map to
            // key OIDs.
            pmiSO.put("OZDST-1092-2009-1", YTObjectIdentifiers.uzdst_key_1092_2009_alg_1);
            pmiSO.put("OZDST-1106-2009-2-AwithOZDST-1092-2009-1", YTObjectIdentifiers.uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_A);
            pmiSO.put("OZDST-1106-2009-2-AWITHOZDST-1092-2009-1", YTObjectIdentifiers.uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_A);

            pmiSO.put("OZDST-1092-2009-2", YTObjectIdentifiers.uzdst_key_1092_2009_alg_2);
            pmiSO.put("OZDST-1106-2009-2-AwithOZDST-1092-2009-2", YTObjectIdentifiers.uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A);
            pmiSO.put("OZDST-1106-2009-2-AWITHOZDST-1092-2009-2", YTObjectIdentifiers.uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A);

            pmiSO.put("OZMST-286-2024-2", YTObjectIdentifiers.ozmst_key_286_2024_alg_2);
            pmiSO.put("OZMST-285-2024-2-AwithOZMST-286-2024-2", YTObjectIdentifiers.ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_A);
            pmiSO.put("OZMST-285-2024-2-AWITHOZMST-286-2024-2", YTObjectIdentifiers.ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_A);

            // digestOids maps a signature OID to the digest OID used inside it; for example, the
            // 1092-2009-1 signature OID maps to the 1106-2009-2 parameter-A digest OID.
            field = "digestOids";
            PatchMapInfo<ASN1ObjectIdentifier, ASN1ObjectIdentifier> 
            pmiOO = new PatchMapInfo<ASN1ObjectIdentifier, ASN1ObjectIdentifier>(field);

            pmiOO.put(YTObjectIdentifiers.uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_A, YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2_param_A);
            pmiOO.put(YTObjectIdentifiers.uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A, YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2_param_A);
            pmiOO.put(YTObjectIdentifiers.ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_A, YTObjectIdentifiers.ozmst_digest_285_2024_alg_2_param_A);

            // Both lists are applied to the same finder class in one call.
            mp.patch(cls, inst, new PatchMapInfo[]{pmiSO, pmiOO});
            
            cls = DefaultDigestAlgorithmIdentifierFinder.class;
            inst = cls.newInstance();

            field = "digestOids";
            // A new PatchMapInfo is built for this class with the same three signature-to-digest
            // pairs, rather than reusing the object already passed for the signature finder.
            pmiOO = new PatchMapInfo<ASN1ObjectIdentifier, ASN1ObjectIdentifier>(field);
            pmiOO.put(YTObjectIdentifiers.uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_A, YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2_param_A);
            pmiOO.put(YTObjectIdentifiers.uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A, YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2_param_A);
            pmiOO.put(YTObjectIdentifiers.ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_A, YTObjectIdentifiers.ozmst_digest_285_2024_alg_2_param_A);

            // digestNameToOids receives the two parameter-A digest names and, alongside them, the
            // key algorithm names mapped to their key OIDs.
            field = "digestNameToOids";
            pmiSO = new PatchMapInfo<String, ASN1ObjectIdentifier>(field);
            pmiSO.put("OZDST-1092-2009-1", YTObjectIdentifiers.uzdst_key_1092_2009_alg_1);
            pmiSO.put("OZDST-1092-2009-2", YTObjectIdentifiers.uzdst_key_1092_2009_alg_2);
            pmiSO.put("OZDST-1106-2009-2-A", YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2_param_A);

            pmiSO.put("OZMST-286-2024-2", YTObjectIdentifiers.ozmst_key_286_2024_alg_2);
            pmiSO.put("OZMST-285-2024-2-A", YTObjectIdentifiers.ozmst_digest_285_2024_alg_2_param_A);
            
            mp.patch(cls, inst, new PatchMapInfo[]{pmiSO, pmiOO});

            cls = TSPUtil.class;
            inst = cls.newInstance();

            // digestLengths is keyed by the dotted OID string, not the OID object, and gives the
            // hash output length in bytes; both digests are entered as 32.
            field = "digestLengths";
            PatchMapInfo<String, Integer> 
            pmiSI = new PatchMapInfo<String, Integer>(field);
            pmiSI.put(YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2_param_A.getId(), Integers.valueOf(32));
            pmiSI.put(YTObjectIdentifiers.ozmst_digest_285_2024_alg_2_param_A.getId(), Integers.valueOf(32));

            // digestNames, also keyed by OID string, gives names that match the MessageDigest
            // entries registered in configureDigestAlg.
            field = "digestNames";
            PatchMapInfo<String, String>
            pmiSS = new PatchMapInfo<String, String>(field);
            pmiSS.put(YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2_param_A.getId(), "OZDST-1106-2009-2-A");
            pmiSS.put(YTObjectIdentifiers.ozmst_digest_285_2024_alg_2_param_A.getId(), "OZMST-285-2024-2-A");

            mp.patch(cls, inst, new PatchMapInfo[]{pmiSI, pmiSS});

            // Loaded by name rather than through a class literal, with null passed as the
            // instance.
            cls = Class.forName("org.bouncycastle.operator.jcajce.OperatorHelper");
            inst = null;

            // oids maps OIDs back to the registered JCA names: signature OIDs go to the mixed-case
            // signature name and key OIDs go to the key algorithm name.
            field = "oids";
            PatchMapInfo<ASN1ObjectIdentifier, String>
            pmiOS = new PatchMapInfo<ASN1ObjectIdentifier, String>(field);

            pmiOS.put(YTObjectIdentifiers.uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_A, "OZDST-1106-2009-2-AwithOZDST-1092-2009-1");    
            pmiOS.put(YTObjectIdentifiers.uzdst_key_1092_2009_alg_1, "OZDST-1092-2009-1");            
            pmiOS.put(YTObjectIdentifiers.uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A, "OZDST-1106-2009-2-AwithOZDST-1092-2009-2");    
            pmiOS.put(YTObjectIdentifiers.uzdst_key_1092_2009_alg_2, "OZDST-1092-2009-2");            
            pmiOS.put(YTObjectIdentifiers.ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_A, "OZMST-285-2024-2-AwithOZMST-286-2024-2");    
            pmiOS.put(YTObjectIdentifiers.ozmst_key_286_2024_alg_2, "OZMST-286-2024-2");            

            mp.patch(cls, inst, new PatchMapInfo[]{pmiOS});

            cls = Class.forName("org.bouncycastle.x509.X509Util");
            inst = null;

            // Unlike the finder's algorithms map, bare key names here map to the signature OID.
            // For example, OZDST-1092-2009-1 resolves to the combined 1092-2009-1 with 1106-2009-2
            // signature OID, not the key OID.
            field = "algorithms";
            pmiSO = new PatchMapInfo<String, ASN1ObjectIdentifier>(field);

            pmiSO.put("OZDST-1092-2009-1", YTObjectIdentifiers.uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_A);
            pmiSO.put("OZDST-1106-2009-2-AwithOZDST-1092-2009-1", YTObjectIdentifiers.uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_A);
            pmiSO.put("OZDST-1106-2009-2-AWITHOZDST-1092-2009-1", YTObjectIdentifiers.uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_A);

            pmiSO.put("OZDST-1092-2009-2", YTObjectIdentifiers.uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A);
            pmiSO.put("OZDST-1106-2009-2-AwithOZDST-1092-2009-2", YTObjectIdentifiers.uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A);
            pmiSO.put("OZDST-1106-2009-2-AWITHOZDST-1092-2009-2", YTObjectIdentifiers.uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A);

            pmiSO.put("OZMST-286-2024-2", YTObjectIdentifiers.ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_A);
            pmiSO.put("OZMST-285-2024-2-AwithOZMST-286-2024-2", YTObjectIdentifiers.ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_A);
            pmiSO.put("OZMST-285-2024-2-AWITHOZMST-286-2024-2", YTObjectIdentifiers.ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_A);

            mp.patch(cls, inst, new PatchMapInfo[]{pmiSO});

            cls = Class.forName("org.bouncycastle.cms.CMSSignedHelper");
            inst = null;

            // encryptionAlgs maps a signature OID string to the key algorithm name alone.
            field = "encryptionAlgs";
            pmiSS = new PatchMapInfo<String, String>(field);
            pmiSS.put(YTObjectIdentifiers.uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_A.getId(), "OZDST-1092-2009-1");
            pmiSS.put(YTObjectIdentifiers.uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A.getId(), "OZDST-1092-2009-2");
            pmiSS.put(YTObjectIdentifiers.ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_A.getId(), "OZMST-286-2024-2");

            // digestAlgs maps key OID and digest OID strings to names; the digest names equal the
            // MessageDigest names registered above.
            field = "digestAlgs";
            PatchMapInfo<String, String> 
            pmiSS2 = new PatchMapInfo<String, String>(field);
            pmiSS2.put(YTObjectIdentifiers.uzdst_key_1092_2009_alg_1.getId(), "OZDST-1092-2009-1");
            pmiSS2.put(YTObjectIdentifiers.uzdst_key_1092_2009_alg_2.getId(), "OZDST-1092-2009-2");
            pmiSS2.put(YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2_param_A.getId(), "OZDST-1106-2009-2-A");
            pmiSS2.put(YTObjectIdentifiers.ozmst_key_286_2024_alg_2.getId(), "OZMST-286-2024-2");
            pmiSS2.put(YTObjectIdentifiers.ozmst_digest_285_2024_alg_2_param_A.getId(), "OZMST-285-2024-2-A");

            mp.patch(cls, inst, new PatchMapInfo[]{pmiSS, pmiSS2});

        }

        /**
         * The only caller of patchMaps here; its checked exceptions pass straight through to
         * configure.
         */
        public void applyPatch() throws ClassNotFoundException, IllegalAccessException, IllegalArgumentException, NoSuchFieldException, SecurityException, InstantiationException {
            this.patchMaps();
        }

        /**
         * Registration comes first and patching last.
         */
        public void configure(ConfigurableProvider provider) {
            
            configureSignAlg1(provider);

            configureDigestAlg(provider);

            configureKeyAgreement(provider);

            configureKeyStore(provider);
        
            try {
                
                // Any exception from patching is caught and logged at SEVERE. A missing class or
                // field therefore leaves the provider registrations intact, while the affected
                // helper maps keep their prior contents.
                applyPatch();

            } catch (Exception ex) {
                Logger.getLogger(YTProvider.class.getName()).log(Level.SEVERE, "Could not patch BC provider", ex);
            }
        }
    }
}

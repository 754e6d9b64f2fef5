/*
 * Registers OzDST signature, digest, key-agreement and keystore services with a Bouncy Castle
 * ConfigurableProvider. It then uses reflection to add OzDST names and OIDs to internal lookup
 * maps of several Bouncy Castle classes, so their lookups recognize them. The static configure
 * creates a Mappings instance. Its configure runs the four registration methods, then applyPatch,
 * which calls patchMaps, which passes each target class to patchMap. Patch failures are logged and
 * swallowed, so registrations already made stay in place.
 */
package uz.yt.pkix.old.jcajce.provider;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.cms.DefaultCMSSignatureAlgorithmNameGenerator;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.jcajce.provider.util.AsymmetricAlgorithmProvider;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.tsp.TSPUtil;
import org.bouncycastle.util.Integers;

import uz.yt.pkix.old.asn1.yt.YTObjectIdentifiers;
import uz.yt.pkix.old.jcajce.provider.asymmetric.ozdst.alg1.KeyFactorySpi;

@Deprecated
public class YTProvider {

    /**
     * Extends AsymmetricAlgorithmProvider for its registerOid and registerOidAlgorithmParameters
     * helpers.
     */
    public static class Mappings extends AsymmetricAlgorithmProvider {

        
        public void configureSignAlg1(ConfigurableProvider provider) {
            // Every SPI class name in this method is PREFIX plus a simple class name, so moving
            // the SPI package means changing this one string.
            String PREFIX = "uz.yt.pkix.old.jcajce.provider.asymmetric.ozdst.alg1.";

            // Ties the key OID to the name OZDST_1092_2009_1 and supplies a KeyFactorySpi instance
            // for converting encoded keys that carry that OID.
            registerOid(provider, YTObjectIdentifiers.ozdst1092_2009_1, "OZDST_1092_2009_1", new KeyFactorySpi());
            
            registerOidAlgorithmParameters(provider, YTObjectIdentifiers.ozdst1092_2009_1, "OZDST_1092_2009_1");
            
            provider.addAlgorithm("KeyPairGenerator.OZDST_1092_2009_1", PREFIX + "KeyPairGeneratorSpi");
            provider.addAlgorithm("KeyFactory.OZDST_1092_2009_1", PREFIX + "KeyFactorySpi");
            
            provider.addAlgorithm("AlgorithmParameters.OZDST_1092_2009_1", PREFIX + "AlgorithmParametersSpi");
            provider.addAlgorithm("AlgorithmParameterGenerator.OZDST_1092_2009_1", PREFIX + "AlgorithmParameterGeneratorSpi");
            
            // Signature 
            provider.addAlgorithm("Signature.OZDST_1106_2009withOZDST_1092_2009_1", PREFIX + "SignatureSpi");

            // This alias and the next one, the bare key name and an upper-case spelling, resolve
            // to the single canonical Signature name registered above.
            provider.addAlgorithm("Alg.Alias.Signature.OZDST_1092_2009_1", "OZDST_1106_2009withOZDST_1092_2009_1");
            provider.addAlgorithm("Alg.Alias.Signature.OZDST_1106_2009WITHOZDST_1092_2009_1", "OZDST_1106_2009withOZDST_1092_2009_1");
            
            // Concatenating an ASN1ObjectIdentifier uses its dotted string form, so the combined
            // signature OID becomes a Signature alias.
            provider.addAlgorithm("Alg.Alias.Signature." + YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1, "OZDST_1106_2009withOZDST_1092_2009_1");
            // Composite alias made of the key OID, "with" and the combined OID; the next line
            // repeats it with "WITH".
            provider.addAlgorithm("Alg.Alias.Signature." + YTObjectIdentifiers.ozdst1092_2009_1 + "with" + YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1, "OZDST_1106_2009withOZDST_1092_2009_1");
            provider.addAlgorithm("Alg.Alias.Signature." + YTObjectIdentifiers.ozdst1092_2009_1 + "WITH" + YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1, "OZDST_1106_2009withOZDST_1092_2009_1");
            
        }

        /**
         * Maps the digest name and two OIDs, including the 1092 key OID, onto the same
         * OZDST1106Digest class.
         */
        public void configureDigestAlg(ConfigurableProvider provider) {
            String PREFIX = "uz.yt.pkix.old.jcajce.provider.digest.yt.";
            
            provider.addAlgorithm("MessageDigest.OZDST_1106_2009", PREFIX + "OZDST1106Digest");
            
            provider.addAlgorithm("MessageDigest." + YTObjectIdentifiers.ozdst1092_2009_1, PREFIX + "OZDST1106Digest");
            
            provider.addAlgorithm("MessageDigest." + YTObjectIdentifiers.ozdst1106_2009, PREFIX + "OZDST1106Digest");
        }
        
        /**
         * Registers DH_R key agreement with DIFFIEHELLMAN_R as its alias.
         */
        public void configureKeyAgreement(ConfigurableProvider provider) {
            String PREFIX = "uz.yt.pkix.old.jcajce.provider.asymmetric.dhr.";
            
            provider.addAlgorithm("KeyAgreement.DH_R", PREFIX + "KeyAgreementSpi");
            provider.addAlgorithm("Alg.Alias.KeyAgreement.DIFFIEHELLMAN_R", "DH_R");
        }
        
        public void configureKeyStore(ConfigurableProvider provider) {
            String PREFIX = "uz.yt.pkix.old.jcajce.provider.keystore.yt.v2.";
            
            provider.addAlgorithm("KeyStore.YTKS_2", PREFIX + "YTKeyStoreSpi");
        }

        /**
         * MAP PATCHING STUFF
         */
        private class PatchMapInfo<N, V> {
            /**
             * Name passed to getDeclaredField, which finds only fields declared by the target
             * class itself, not inherited ones.
             */
            private String fieldName;
            private Map<N, V> map;

            public PatchMapInfo(String fieldName) {
                map = new HashMap<N, V>();
                this.fieldName = fieldName;
            }

            public V put(N key, V value) {
                return map.put(key, value);
            }
            
        }

        /**
         * For each info, reads the named field of cls from inst and puts every entry into the map
         * it holds. Values under equal keys are replaced and other entries are kept. A missing
         * field throws NoSuchFieldException, which stops later infos while earlier ones stay
         * applied.
         */
        public void patchMap(Class cls, Object inst, PatchMapInfo[] patchMapInfos) 
            throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException 
        {
            for (PatchMapInfo pmi : patchMapInfos) {
                Field fld = cls.getDeclaredField(pmi.fieldName);
                fld.setAccessible(true);
                // With inst null, Field.get works only for a static field; for a static field the
                // instance is ignored, so additions reach every user of the class.
                Map map = (Map) fld.get(inst);
                for (Object key : pmi.map.keySet()) {
                    map.put(key, pmi.map.get(key));
                }
            }
        }
        
        /**
         * Patches seven Bouncy Castle classes in turn; an exception stops at the failing class,
         * leaving earlier classes patched and later ones untouched.
         */
        public void patchMaps() 
                throws ClassNotFoundException, IllegalAccessException, IllegalArgumentException, NoSuchFieldException, 
                SecurityException, InstantiationException 
        {
            // org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder
            Class cls = DefaultSignatureAlgorithmIdentifierFinder.class;
            // The instance serves only as the Field.get argument; creating it needs an accessible
            // no-argument constructor, else InstantiationException or IllegalAccessException.
            Object inst = cls.newInstance();
            String field = "algorithms";
            PatchMapInfo<String, ASN1ObjectIdentifier> pmiSO = new PatchMapInfo<String, ASN1ObjectIdentifier>(field);
            // Signature names, in the same spellings as the provider aliases, all map to the
            // combined signature OID.
            pmiSO.put("OZDST_1092_2009_1", YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1);
            pmiSO.put("OZDST_1106_2009withOZDST_1092_2009_1", YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1);
            pmiSO.put("OZDST_1106_2009WITHOZDST_1092_2009_1", YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1);
            pmiSO.put(YTObjectIdentifiers.ozdst1092_2009_1 + "with" + YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1, 
                    YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1);
            pmiSO.put(YTObjectIdentifiers.ozdst1092_2009_1 + "WITH" + YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1, 
                    YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1);
                        
            field = "digestOids";
            PatchMapInfo<ASN1ObjectIdentifier, ASN1ObjectIdentifier> pmiOO = new PatchMapInfo<ASN1ObjectIdentifier, ASN1ObjectIdentifier>(field);
            // Records the key OID ozdst1092_2009_1 as the digest OID paired with the combined
            // signature OID.
            pmiOO.put(YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1, YTObjectIdentifiers.ozdst1092_2009_1);
            
            patchMap(cls, inst, new PatchMapInfo[]{pmiSO, pmiOO});
            
            // org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder
            cls = DefaultDigestAlgorithmIdentifierFinder.class;
            inst = cls.newInstance();
            field = "digestOids";
            pmiOO = new PatchMapInfo<ASN1ObjectIdentifier, ASN1ObjectIdentifier>(field);
            pmiOO.put(YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1, YTObjectIdentifiers.ozdst1092_2009_1);
            
            field = "digestNameToOids";
            pmiSO = new PatchMapInfo<String, ASN1ObjectIdentifier>(field);
            // Digest name lookups: the 1092 key name maps to its key OID and the 1106 name to the
            // digest OID.
            pmiSO.put("OZDST_1092_2009_1", YTObjectIdentifiers.ozdst1092_2009_1);
            pmiSO.put("OZDST_1106_2009", YTObjectIdentifiers.ozdst1106_2009);
            patchMap(cls, inst, new PatchMapInfo[]{pmiSO, pmiOO});
            
            // org.bouncycastle.cms.DefaultCMSSignatureAlgorithmNameGenerator
            cls = DefaultCMSSignatureAlgorithmNameGenerator.class;
            inst = cls.newInstance();
            field = "digestAlgs";
            PatchMapInfo<String, String> pmiSS = new PatchMapInfo<String, String>(field);
            // This map is keyed by strings, so the OID goes in as its dotted id from getId.
            pmiSS.put(YTObjectIdentifiers.ozdst1106_2009.getId(), "OZDST_1106_2009");
            patchMap(cls, inst, new PatchMapInfo[]{pmiSS});
            
            // org.bouncycastle.tsp.TSPUtil
            cls = TSPUtil.class;
            inst = cls.newInstance();
            field = "digestLengths";
            PatchMapInfo<String, Integer> pmiSI = new PatchMapInfo<String, Integer>(field);
            // Records 32 as the length for the 1106 digest OID; the next map adds that OID's name.
            pmiSI.put(YTObjectIdentifiers.ozdst1106_2009.getId(), Integers.valueOf(32));
            field = "digestNames";
            pmiSS = new PatchMapInfo<String, String>(field);
            pmiSS.put(YTObjectIdentifiers.ozdst1106_2009.getId(), "OZDST_1106_2009");
            patchMap(cls, inst, new PatchMapInfo[]{pmiSI, pmiSS});
            
            // org.bouncycastle.operator.jcajce.OperatorHelper
            cls = Class.forName("org.bouncycastle.operator.jcajce.OperatorHelper");
            // The class is loaded by name, so its absence throws ClassNotFoundException here; with
            // no instance, oids must be static.
            inst = null;
            field = "oids";
            PatchMapInfo<ASN1ObjectIdentifier, String> pmiOS = new PatchMapInfo<ASN1ObjectIdentifier, String>(field);
            // Both the combined signature OID and the key OID resolve to the name
            // OZDST_1092_2009_1.
            pmiOS.put(YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1, "OZDST_1092_2009_1");
            pmiOS.put(YTObjectIdentifiers.ozdst1092_2009_1, "OZDST_1092_2009_1");
            
            patchMap(cls, inst, new PatchMapInfo[]{pmiOS});
            
            // org.bouncycastle.x509.X509Util
            cls = Class.forName("org.bouncycastle.x509.X509Util");
            inst = null;
            field = "algorithms";
            pmiSO = new PatchMapInfo<String, ASN1ObjectIdentifier>(field);
            pmiSO.put("OZDST_1092_2009_1", YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1);
            pmiSO.put("OZDST_1106_2009withOZDST_1092_2009_1", YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1);
            pmiSO.put("OZDST_1106_2009WITHOZDST_1092_2009_1", YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1);
            
            patchMap(cls, inst, new PatchMapInfo[]{pmiSO});
            
            /////// BELOW FIX CMS ///////////////////////////////
            // org.bouncycastle.cms.CMSSignedHelper
            cls = Class.forName("org.bouncycastle.cms.CMSSignedHelper");
            inst = null;
            // encryptionAlgs maps the combined signature OID string to the key algorithm name, and
            // digestAlgs maps the key and digest OID strings to names; one patchMap call fills
            // both maps.
            field = "encryptionAlgs";
            pmiSS = new PatchMapInfo<String, String>(field);
            pmiSS.put(YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1.getId(), "OZDST_1092_2009_1");
            field = "digestAlgs";
            PatchMapInfo<String, String> pmiSS2 = new PatchMapInfo<String, String>(field);
            pmiSS2.put(YTObjectIdentifiers.ozdst1092_2009_1.getId(), "OZDST_1092_2009_1");
            pmiSS2.put(YTObjectIdentifiers.ozdst1106_2009.getId(), "OZDST_1106_2009");
            
            patchMap(cls, inst, new PatchMapInfo[]{pmiSS, pmiSS2});
            
        }

        public void applyPatch() 
                throws ClassNotFoundException, IllegalAccessException, IllegalArgumentException, NoSuchFieldException, 
                SecurityException, InstantiationException 
        {
            patchMaps();            
        }
        
        /**
         * Registration runs first and patching last; any exception from patching is logged at
         * SEVERE and swallowed, so configure returns normally with the provider entries in place.
         */
        @Override
        public void configure(ConfigurableProvider provider) {
            configureSignAlg1(provider);
            configureDigestAlg(provider);
            configureKeyAgreement(provider);
            configureKeyStore(provider);
            
            // patch maps in other classes
            try {
                applyPatch();
            } catch (Exception ex) {
                Logger.getLogger(YTProvider.class.getName()).log(Level.SEVERE, "Could not patch BC provider", ex);
            }
        }
        
    }

    /**
     * Instantiates Mappings reflectively; if that fails, the error is logged, nothing is
     * registered or patched, and the caller gets no exception.
     */
    public static void configure(ConfigurableProvider provider) {
        try {
            Mappings.class.newInstance().configure(provider);
        } catch (InstantiationException ex) {
            Logger.getLogger(YTProvider.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(YTProvider.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}

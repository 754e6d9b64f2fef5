/*
 * Holds the fixed default algorithm choices for each key algorithm name: the parameter set name
 * and spec, the signature algorithm name and OID, the digest algorithm, and the key exchange
 * algorithm. A static initializer fills seven shared maps once, when the class loads. Every getter
 * is a plain map lookup keyed by the key algorithm string, except DIGEST_ALG_OIDS, which is keyed
 * by the digest name. A key absent from a map yields null. The OLD_ underscore-style names appear
 * in only some of the maps.
 */
package uz.yt.pkix;

import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import uz.yt.pkix.asn1.yt.YTObjectIdentifiers;
import uz.yt.pkix.jce.spec.OzDSTParameterSpec;

public final class DefaultAlgParams {
  public static final String UZDST_DIGEST_ALG_2 = "OZDST-1106-2009-2-A";

  public static final String UZDST_KEY_ALG_1 = "OZDST-1092-2009-1";
  public static final String UZDST_KEY_PARAM_1_A = "OZDST-1092-2009-1-A";

  /**
   * Lookups are exact string matches, so underscore names such as "OZDST_1092_2009_1" form a
   * separate key set from the hyphenated "OZDST-1092-2009-1" and reach different entries.
   */
  public static final String OLD_UZDST_DIGEST_ALG_2 = "OZDST_1106_2009";

  public static final String OLD_UZDST_KEY_ALG_1 = "OZDST_1092_2009_1";
  public static final String OLD_UZDST_KEY_PARAM_1_A = "OZDST_1092_2009_1_YT_A";

  public static final String UZDST_KEY_ALG_2 = "OZDST-1092-2009-2";
  public static final String UZDST_KEY_PARAM_2_A = "OZDST-1092-2009-2-A";
  public static final String DH_R = "DH-R";
  public static final String OLD_DH_R = "DH_R";

  public static final String OZMST_DIGEST_ALG_2 = "OZMST-285-2024-2-A";

  public static final String OZMST_KEY_ALG_2 = "OZMST-286-2024-2";
  public static final String OZMST_KEY_PARAM_2_A = "OZMST-286-2024-2-A";

  public static final String KEYSTORE_YTKS_2 = "YTKS-2";
  public static final String OLD_KEYSTORE_YTKS_2 = "YTKS_2";
  public static final String ECDH = "ECDH";

  public static final Map<String, String> DEFAULT_KEY_PARAMS = new HashMap<>();

  public static final Map<String, AlgorithmParameterSpec> DEFAULT_KEY_SPEC = new HashMap<>();

  public static final Map<String, String> DEFAULT_SIGNATURE_ALGS = new HashMap<>();

  public static final Map<String, ASN1ObjectIdentifier> DEFAULT_SIGNATURE_ALG_OIDS = new HashMap<>();

  public static final Map<String, String> DEFAULT_DIGEST_ALGS = new HashMap<>();

  public static final Map<String, String> DEFAULT_KEY_EXCHANGE_ALGS = new HashMap<>();

  public static final Map<String, ASN1ObjectIdentifier> DIGEST_ALG_OIDS = new HashMap<>();

  static {
    // Each key parameter name stored here is the same string used to build that algorithm's
    // parameter spec in DEFAULT_KEY_SPEC below.
    DEFAULT_KEY_PARAMS.put(UZDST_KEY_ALG_1, UZDST_KEY_PARAM_1_A);
    DEFAULT_KEY_PARAMS.put(UZDST_KEY_ALG_2, UZDST_KEY_PARAM_2_A);
    DEFAULT_KEY_PARAMS.put(OZMST_KEY_ALG_2, OZMST_KEY_PARAM_2_A);

    DEFAULT_KEY_PARAMS.put(OLD_UZDST_KEY_ALG_1, OLD_UZDST_KEY_PARAM_1_A);

    DEFAULT_KEY_SPEC.put(UZDST_KEY_ALG_1, new OzDSTParameterSpec(UZDST_KEY_PARAM_1_A));
    DEFAULT_KEY_SPEC.put(UZDST_KEY_ALG_2, new ECGenParameterSpec(UZDST_KEY_PARAM_2_A));
    DEFAULT_KEY_SPEC.put(OZMST_KEY_ALG_2, new ECGenParameterSpec(OZMST_KEY_PARAM_2_A));

    // The OLD_ key algorithm gets its spec from a different OzDSTParameterSpec class, the one in
    // the uz.yt.pkix.old.jce.spec package.
    DEFAULT_KEY_SPEC.put(OLD_UZDST_KEY_ALG_1, new uz.yt.pkix.old.jce.spec.OzDSTParameterSpec(OLD_UZDST_KEY_PARAM_1_A));

    // Signature names are built as digest + "with" + key algorithm; for example
    // "OZDST-1106-2009-2-A" + "with" + "OZDST-1092-2009-1" gives
    // "OZDST-1106-2009-2-AwithOZDST-1092-2009-1".
    DEFAULT_SIGNATURE_ALGS.put(UZDST_KEY_ALG_1, UZDST_DIGEST_ALG_2 + "with" + UZDST_KEY_ALG_1);
    DEFAULT_SIGNATURE_ALGS.put(UZDST_KEY_ALG_2, UZDST_DIGEST_ALG_2 + "with" + UZDST_KEY_ALG_2);
    DEFAULT_SIGNATURE_ALGS.put(OZMST_KEY_ALG_2, OZMST_DIGEST_ALG_2 + "with" + OZMST_KEY_ALG_2);

    // The OLD_ key algorithm's signature name is just the key algorithm name itself. It has no
    // entry in the signature OID or digest maps, so those getters return null for it.
    DEFAULT_SIGNATURE_ALGS.put(OLD_UZDST_KEY_ALG_1, OLD_UZDST_KEY_ALG_1);

    DEFAULT_SIGNATURE_ALG_OIDS.put(UZDST_KEY_ALG_1, YTObjectIdentifiers.uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_A);
    DEFAULT_SIGNATURE_ALG_OIDS.put(UZDST_KEY_ALG_2, YTObjectIdentifiers.uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A);
    DEFAULT_SIGNATURE_ALG_OIDS.put(OZMST_KEY_ALG_2, YTObjectIdentifiers.ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_A);

    DEFAULT_DIGEST_ALGS.put(UZDST_KEY_ALG_1, UZDST_DIGEST_ALG_2);
    DEFAULT_DIGEST_ALGS.put(UZDST_KEY_ALG_2, UZDST_DIGEST_ALG_2);
    DEFAULT_DIGEST_ALGS.put(OZMST_KEY_ALG_2, OZMST_DIGEST_ALG_2);

    // This map is keyed by digest name, not key algorithm, so a key algorithm reaches its digest
    // OID by passing getDefaultDigestAlg(keyAlg) into getDigestAlgOID.
    DIGEST_ALG_OIDS.put(UZDST_DIGEST_ALG_2, YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2_param_A);
    DIGEST_ALG_OIDS.put(OZMST_DIGEST_ALG_2, YTObjectIdentifiers.ozmst_digest_285_2024_alg_2_param_A);

    // The first key algorithm uses DH-R, while both entries whose spec is an ECGenParameterSpec
    // map to ECDH.
    DEFAULT_KEY_EXCHANGE_ALGS.put(UZDST_KEY_ALG_1, DH_R);
    DEFAULT_KEY_EXCHANGE_ALGS.put(UZDST_KEY_ALG_2, ECDH);
    DEFAULT_KEY_EXCHANGE_ALGS.put(OZMST_KEY_ALG_2, ECDH);

    DEFAULT_KEY_EXCHANGE_ALGS.put(OLD_UZDST_KEY_ALG_1, OLD_DH_R);
  }

  /**
   * Returns null for any name not put in the static block; a null keyAlg also returns null,
   * because HashMap allows a null key and none is stored.
   */
  public static String getDefaultKeyParam(String keyAlg) {
    return DEFAULT_KEY_PARAMS.get(keyAlg);
  }

  public static AlgorithmParameterSpec getDefaultKeyParamSpec(String keyAlg) {
    return DEFAULT_KEY_SPEC.get(keyAlg);
  }

  public static String getDefaultSignatureAlg(String keyAlg) {
    return DEFAULT_SIGNATURE_ALGS.get(keyAlg);
  }

  public static ASN1ObjectIdentifier getDefaultSignatureAlgOID(String keyAlg) {
    return DEFAULT_SIGNATURE_ALG_OIDS.get(keyAlg);
  }

  public static String getDefaultDigestAlg(String keyAlg) {
    return DEFAULT_DIGEST_ALGS.get(keyAlg);
  }

  public static ASN1ObjectIdentifier getDigestAlgOID(String digestAlgName) {
    return DIGEST_ALG_OIDS.get(digestAlgName);
  }

  /**
   * Takes no key and always returns the hyphenated "YTKS-2", never OLD_KEYSTORE_YTKS_2.
   */
  public static String getDefaultKeystoreType() {
    return KEYSTORE_YTKS_2;
  }

  public static String getDefaultKeyExchangeAlg(String keyAlg) {
    return DEFAULT_KEY_EXCHANGE_ALGS.get(keyAlg);
  }

}

package uz.yt.pkix.asn1.yt;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * These constants are identifiers written into encoded certificates, keys and signatures. Other
 * parties match the dotted value, not the field name, so changing any arc stops existing data from
 * being recognised. Two constants with the same value would be indistinguishable by equals.
 * Interface fields are implicitly public static final and initialise in textual order, so each
 * child must stay below the parent it branches from.
 */
public interface YTObjectIdentifiers {

    /**
     * Every other identifier in this interface is built under this arc.
     */
    ASN1ObjectIdentifier UZBEKISTAN = new ASN1ObjectIdentifier("1.2.860");

    /**
     * branch with a dotted string appends several arcs at once, giving 1.2.860.3.2.
     */
    ASN1ObjectIdentifier YT_BASE = UZBEKISTAN.branch("3.2");
    /**
     * 1.2.860.3.2.2.
     */
    ASN1ObjectIdentifier YT_CERTIFICATE_POLICY = YT_BASE.branch("2");

    /**
     * 1.2.860.3.2.9.
     */
    ASN1ObjectIdentifier YT_pkcs9_at = YT_BASE.branch("9");
    ASN1ObjectIdentifier YT_pkcs9_at_securityDevice = YT_pkcs9_at.branch("1");
    /**
     * 1.2.860.3.2.9.1.1; the sibling below is 1.2.860.3.2.9.1.2.
     */
    ASN1ObjectIdentifier YT_pkcs9_at_securityDevice_serialNumber = YT_pkcs9_at_securityDevice.branch("1");
    ASN1ObjectIdentifier YT_pkcs9_at_securityDevice_sign = YT_pkcs9_at_securityDevice.branch("2");

    /**
     * 1.2.860.3.2.10, so the encrypted key identifier below is 1.2.860.3.2.10.1.
     */
    ASN1ObjectIdentifier YT_OTHER = YT_BASE.branch("10");
    ASN1ObjectIdentifier YT_YTKS2_ENCRYPTED_PRIVATE_KEY = YT_OTHER.branch("1");


    /**
     * 1.2.860.3.2.11; the test policy below is 1.2.860.3.2.11.1.
     */
    ASN1ObjectIdentifier YT_TSA = YT_BASE.branch("11");
    ASN1ObjectIdentifier YT_TSA_POLICY_FOR_TEST = YT_TSA.branch("1");


    //For X509 Certificate extensions

    ASN1ObjectIdentifier X509_EXTRA = UZBEKISTAN.branch("3.16");

    /**
     * X509_EXTRA is 1.2.860.3.16, so this is 1.2.860.3.16.1.
     */
    ASN1ObjectIdentifier X500_EXTRA_FIELDS = X509_EXTRA.branch("1");
    /**
     * 1.2.860.3.16.1.1, and the next entry is 1.2.860.3.16.1.2.
     */
    ASN1ObjectIdentifier X500_INN = X500_EXTRA_FIELDS.branch("1");
    ASN1ObjectIdentifier X500_PINFL = X500_EXTRA_FIELDS.branch("2");




    //DST algorithms

    ASN1ObjectIdentifier uzdst_alg = UZBEKISTAN.branch("3.15.1");
    //Signature algorithms

    // -- Signature algorithms.
    ASN1ObjectIdentifier uzdst_signature_algs = uzdst_alg.branch("1");

    /** DST 1092:2009 */
    ASN1ObjectIdentifier uzdst_1092_2009_alg_1 = uzdst_signature_algs.branch("1");
    /** DST 1092:2009. Algorithm. Algorithm parameters */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_1 = uzdst_1092_2009_alg_1.branch("1");
    /** DST 1092:2009. Param A */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_1_param_A = uzdst_key_1092_2009_alg_1.branch("1");
    /** DST 1092:2009. Param B */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_1_param_B = uzdst_key_1092_2009_alg_1.branch("2");
    /** DST 1092:2009. Param C */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_1_param_C = uzdst_key_1092_2009_alg_1.branch("3");
    /** DST 1092:2009. Param D */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_1_param_D = uzdst_key_1092_2009_alg_1.branch("4");
    /** DST 1092:2009. ParamXch A */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_1_param_XchA = uzdst_key_1092_2009_alg_1.branch("5");
    /** DST 1092:2009. ParamXch B */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_1_param_XchB = uzdst_key_1092_2009_alg_1.branch("6");
    /** DST 1092:2009. ParamXch C */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_1_param_XchC = uzdst_key_1092_2009_alg_1.branch("7");
    /** DST 1092:2009. Signature algorithm */
    ASN1ObjectIdentifier uzdst_signature_1092_2009_alg_1 = uzdst_1092_2009_alg_1.branch("2");

    /** DST 1092:2009 with DST 1106:2009. */
    ASN1ObjectIdentifier uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2 = uzdst_signature_1092_2009_alg_1.branch("2");
    /** DST 1092:2009 with DST 1106:2009. Test parameter */
    ASN1ObjectIdentifier uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_test = uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2.branch("1");
    /** DST 1092:2009 with DST 1106:2009. Param A */
    ASN1ObjectIdentifier uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_A = uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2.branch("2");


    /** DST 1092:2009 */
    ASN1ObjectIdentifier uzdst_1092_2009_alg_2 = uzdst_signature_algs.branch("2");
    /** DST 1092:2009. Algorithm. Algorithm parameters */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_2 = uzdst_1092_2009_alg_2.branch("1");
    /** DST 1092:2009. Param A */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_2_param_A = uzdst_key_1092_2009_alg_2.branch("1");
    /** DST 1092:2009. Param B */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_2_param_B = uzdst_key_1092_2009_alg_2.branch("2");
    /** DST 1092:2009. Param C */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_2_param_C = uzdst_key_1092_2009_alg_2.branch("3");
    /** DST 1092:2009. Param D */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_2_param_D = uzdst_key_1092_2009_alg_2.branch("4");
    /** DST 1092:2009. ParamXch A */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_2_param_XchA = uzdst_key_1092_2009_alg_2.branch("5");
    /** DST 1092:2009. ParamXch B */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_2_param_XchB = uzdst_key_1092_2009_alg_2.branch("6");
    /** DST 1092:2009. ParamXch C */
    ASN1ObjectIdentifier uzdst_key_1092_2009_alg_2_param_XchC = uzdst_key_1092_2009_alg_2.branch("7");
    /** DST 1092:2009. Signature algorithm */
    ASN1ObjectIdentifier uzdst_signature_1092_2009_alg_2 = uzdst_1092_2009_alg_2.branch("2");

    /** DST 1092:2009 with DST 1106:2009. */
    ASN1ObjectIdentifier uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2 = uzdst_signature_1092_2009_alg_2.branch("2");
    /** DST 1092:2009 with DST 1106:2009. Test parameter */
    ASN1ObjectIdentifier uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_test = uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2.branch("1");
    /** DST 1092:2009 with DST 1106:2009. Param A */
    ASN1ObjectIdentifier uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A = uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2.branch("2");
    /**
     * The test entry takes arc 1 in this set, so A to D sit at arcs 2 to 5, one above their letter
     * order. This one is 1.2.860.3.15.1.1.2.2.2.3. The digest and cipher parameter sets put their
     * test entry at arc 0 instead, so the two numbering schemes must not be mixed. The alg_1
     * signature set defines only the test entry and A.
     */
    ASN1ObjectIdentifier uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_B = uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2.branch("3");
    ASN1ObjectIdentifier uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_C = uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2.branch("4");
    /**
     * 1.2.860.3.15.1.1.2.2.2.5, the last arc of this set. A new entry would take arc 6.
     */
    ASN1ObjectIdentifier uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_D = uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2.branch("5");




    //Symmetric Algorithms. GOST Block Cipher

    ASN1ObjectIdentifier uzdst_cipher_alg = uzdst_alg.branch("2");

    /** DST 28147:89 */
    ASN1ObjectIdentifier uzdst_cipher_gost_28147_89 = uzdst_cipher_alg.branch("1");
    /** DST 28147:89. Cipher. Parameters */
    ASN1ObjectIdentifier uzdst_cipher_gost_28147_89_params = uzdst_cipher_gost_28147_89.branch("1");
    /** DST 28147:89. Cipher. Param test */
    ASN1ObjectIdentifier uzdst_cipher_gost_28147_89_param_test = uzdst_cipher_gost_28147_89_params.branch("0");
    /** DST 28147:89. Cipher. Param A */
    ASN1ObjectIdentifier uzdst_cipher_gost_28147_89_param_A = uzdst_cipher_gost_28147_89_params.branch("1");


    //Hash functions

    ASN1ObjectIdentifier uzdst_digest_alg = uzdst_alg.branch("3");

    /** DST 1106:2009 */
    ASN1ObjectIdentifier uzdst_digest_1106_2009_alg_2 = uzdst_digest_alg.branch("2");
    /** DST 1106:2009. Algorithm Parameters */
    ASN1ObjectIdentifier uzdst_digest_1106_2009_alg_2_params = uzdst_digest_1106_2009_alg_2.branch("1");
    /** DST 1106:2009. Test Param */
    ASN1ObjectIdentifier uzdst_digest_1106_2009_alg_2_param_test = uzdst_digest_1106_2009_alg_2_params.branch("0");
    /** DST 1106:2009. Param A */
    ASN1ObjectIdentifier uzdst_digest_1106_2009_alg_2_param_A = uzdst_digest_1106_2009_alg_2_params.branch("1");





    //Ozbek algorithms

    ASN1ObjectIdentifier ozmst_alg = UZBEKISTAN.branch("3.15.2");
    //Signature algorithms

    // -- Signature algorithms.
    ASN1ObjectIdentifier ozmst_signature_algs = ozmst_alg.branch("1");

    /** OZ MST 286:2024 */
    ASN1ObjectIdentifier ozmst_286_2024_alg_2 = ozmst_signature_algs.branch("2");
    /** OZ MST 286:2024. Algorithm. Algorithm parameters */
    ASN1ObjectIdentifier ozmst_key_286_2024_alg_2 = ozmst_286_2024_alg_2.branch("1");
    /** OZ MST 286:2024. Param A */
    ASN1ObjectIdentifier ozmst_key_286_2024_alg_2_param_A = ozmst_key_286_2024_alg_2.branch("1");
    /** OZ MST 286:2024. Param B */
    ASN1ObjectIdentifier ozmst_key_286_2024_alg_2_param_B = ozmst_key_286_2024_alg_2.branch("2");
    /** OZ MST 286:2024. Param C */
    ASN1ObjectIdentifier ozmst_key_286_2024_alg_2_param_C = ozmst_key_286_2024_alg_2.branch("3");
    /** OZ MST 286:2024. Param D */
    ASN1ObjectIdentifier ozmst_key_286_2024_alg_2_param_D = ozmst_key_286_2024_alg_2.branch("4");
    /** OZ MST 286:2024. ParamXch A */
    ASN1ObjectIdentifier ozmst_key_286_2024_alg_2_param_XchA = ozmst_key_286_2024_alg_2.branch("5");
    /** OZ MST 286:2024. ParamXch B */
    ASN1ObjectIdentifier ozmst_key_286_2024_alg_2_param_XchB = ozmst_key_286_2024_alg_2.branch("6");
    /** OZ MST 286:2024. ParamXch C */
    ASN1ObjectIdentifier ozmst_key_286_2024_alg_2_param_XchC = ozmst_key_286_2024_alg_2.branch("7");
    /** OZ MST 286:2024. Signature algorithm */
    ASN1ObjectIdentifier ozmst_signature_286_2024_alg_2 = ozmst_286_2024_alg_2.branch("2");

    /** OZ MST 286:2024 with OZ MST 285:2024. */
    ASN1ObjectIdentifier ozmst_signature_286_2024_alg_2_with_285_2024_alg_2 = ozmst_signature_286_2024_alg_2.branch("2");
    /** OZ MST 286:2024 with OZ MST 285:2024. Test parameters */
    ASN1ObjectIdentifier ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_test = ozmst_signature_286_2024_alg_2_with_285_2024_alg_2.branch("1");
    /** OZ MST 286:2024 with OZ MST 285:2024. Param A */
    ASN1ObjectIdentifier ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_A = ozmst_signature_286_2024_alg_2_with_285_2024_alg_2.branch("2");
    /**
     * This set uses the same layout as the DST one, with test at arc 1 and A to D at arcs 2 to 5.
     * This one is 1.2.860.3.15.2.1.2.2.2.3. It differs from its DST counterpart only at the arc
     * after 3.15, which is 2 here and 1 there.
     */
    ASN1ObjectIdentifier ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_B = ozmst_signature_286_2024_alg_2_with_285_2024_alg_2.branch("3");
    ASN1ObjectIdentifier ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_C = ozmst_signature_286_2024_alg_2_with_285_2024_alg_2.branch("4");
    /**
     * 1.2.860.3.15.2.1.2.2.2.5.
     */
    ASN1ObjectIdentifier ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_D = ozmst_signature_286_2024_alg_2_with_285_2024_alg_2.branch("5");




    //Symmetric Algorithms

    ASN1ObjectIdentifier ozmst_cipher_alg = ozmst_alg.branch("2");

    /** OZ MST 270:2024 */
    ASN1ObjectIdentifier ozmst_cipher_270_2024_alg_3 = ozmst_cipher_alg.branch("3");
    /** OZ MST 270:2024. Cipher. Parameters */
    ASN1ObjectIdentifier ozmst_cipher_270_2024_alg_3_params = ozmst_cipher_270_2024_alg_3.branch("1");
    /** OZ MST 270:2024. Cipher. Param test */
    ASN1ObjectIdentifier ozmst_cipher_270_2024_alg_3_param_test = ozmst_cipher_270_2024_alg_3_params.branch("0");
    /** OZ MST 270:2024. Cipher. Param A */
    ASN1ObjectIdentifier ozmst_cipher_270_2024_alg_3_param_A = ozmst_cipher_270_2024_alg_3_params.branch("1");


    //Hash functions

    ASN1ObjectIdentifier ozmst_digest_alg = ozmst_alg.branch("3");

    /** OZ MST 285:2024 */
    ASN1ObjectIdentifier ozmst_digest_285_2024_alg_2 = ozmst_digest_alg.branch("2");
    /** OZ MST 285:2024. Algorithm Parameters */
    ASN1ObjectIdentifier ozmst_digest_285_2024_alg_2_params = ozmst_digest_285_2024_alg_2.branch("1");
    /** OZ MST 285:2024. Test Param */
    ASN1ObjectIdentifier ozmst_digest_285_2024_alg_2_param_test = ozmst_digest_285_2024_alg_2_params.branch("0");
    /** OZ MST 285:2024. Param A */
    ASN1ObjectIdentifier ozmst_digest_285_2024_alg_2_param_A = ozmst_digest_285_2024_alg_2_params.branch("1");




}

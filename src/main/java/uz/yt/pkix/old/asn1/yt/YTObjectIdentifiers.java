/*
 * Constant OIDs, each built by branching the root 1.2.860.1.7; for example, branching "32.2" gives
 * ozdst1092_2009_1_YT_A the value 1.2.860.1.7.32.2. Interface fields are implicitly public static
 * final, so each OID is created once when the interface is initialized.
 */
package uz.yt.pkix.old.asn1.yt;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

@Deprecated
public interface YTObjectIdentifiers {
    // OzDSTid
    ASN1ObjectIdentifier OzDST_id = new ASN1ObjectIdentifier("1.2.860.1.7");

    // object identifiers
    ASN1ObjectIdentifier ozdst1092_2009_1 = OzDST_id.branch("2");

    ASN1ObjectIdentifier ozdst1106_2009_with_ozdst1092_2009_1 = OzDST_id.branch("4");

    ASN1ObjectIdentifier ozdst1106_2009 = OzDST_id.branch("9");

    /**
     * The ParamSet OID uses arc 30.1, apart from the named sets under 32 and 33.
     */
    ASN1ObjectIdentifier ozdst1092_2009_1_YTParamSet = OzDST_id.branch("30.1");

    ASN1ObjectIdentifier ozdst1092_2009_1_YT_A = OzDST_id.branch("32.2");

    ASN1ObjectIdentifier ozdst1092_2009_1_YT_B = OzDST_id.branch("32.3");

    ASN1ObjectIdentifier ozdst1092_2009_1_YT_C = OzDST_id.branch("32.4");

    ASN1ObjectIdentifier ozdst1092_2009_1_YT_D = OzDST_id.branch("32.5");

    /**
     * The Xch sets sit under arc 33, while the A to D sets sit under arc 32.
     */
    ASN1ObjectIdentifier ozdst1092_2009_1_YT_XchA = OzDST_id.branch("33.1");

    ASN1ObjectIdentifier ozdst1092_2009_1_YT_XchB = OzDST_id.branch("33.2");

    ASN1ObjectIdentifier ozdst1092_2009_1_YT_XchC = OzDST_id.branch("33.3");

    ASN1ObjectIdentifier TSA_POLICY_FOR_TEST = OzDST_id.branch("38.4");

}

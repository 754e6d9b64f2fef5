package uz.yt.pkix.old.asn1.yt;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import uz.yt.pkix.asn1.yt.OzDSTParamSetParameters;

/**
 * Table of the current named parameter sets for OzDST.
 */
@Deprecated
public class OzDSTNamedParameters {

    /**
     * objIds maps names to OIDs, and params maps OIDs to parameter sets. Keys match exactly, so
     * names are case-sensitive.
     */
    static final Hashtable objIds = new Hashtable();
    static final Hashtable params = new Hashtable();
    static final Hashtable names = new Hashtable();

    /**
     * These fields must stay above the static block. Static initializers run in textual order, and
     * putting a still-null value into a Hashtable throws NullPointerException.
     */
    private static OzDSTParamSetParameters sicntA = new OzDSTParamSetParameters(1024,
            new BigInteger("DB1AF335208E5B2CB9F6A3A1B1D0E1629057FF7ECFAC1AD2295EE37BCA690F6D" +
                    "19FA63C6AE8E873320BF594B52A54D4FFC4FCFAF96E53CB8943FB0BD49351059" +
                    "7BD6CB3C5DB7E1B50B7743C6F3DA0D28CA319E04181B3AE9F03F1478AC63A6B6" +
                    "71F95CE98DF4B31247A54FF0AD76B0DABA309C72ED25160CE297305E7D7CBC8D", 16),
            new BigInteger("7C333B9D0106595CCBE2B629340459371DCFABDC2B3245CFFF45DD899CC781A1", 16),
            new BigInteger("ECCECC3373CA962A300232466EFD2B08CA426EF593D0A9E829A7A6051BD4F681", 16)
    );

    private static OzDSTParamSetParameters sicntB = new OzDSTParamSetParameters(1024,
            new BigInteger("53D4D7C8B01FD130F2CCA8E44FA8E54DB1EA1E4A70F509365CFE1939E8B277B3" +
                    "253AF662969B30B04A8125F721BD41F3B207CFFFD67BD626BF1198E773BF163F6" +
                    "A78D323D6603D8311894DDDE88F6A8F31B0799338D161FFB3FEB590B3AFDCDFD" +
                    "A0C4E6FC56A0BD9D6ACFAB9B839A10BD297B7E728E85C0F7B529D60B031F203", 16),
            new BigInteger("42260303D0D2F5840D5AECAE04BED0346979960CBD75E6099D825704DF87801D", 16),
            new BigInteger("E4F45D329CF470378084058653275466C3CB83312EA71C3362D81E82D78FF51C", 16)
    );

    private static OzDSTParamSetParameters sicntXchA = new OzDSTParamSetParameters(1024,
            new BigInteger("AFBF6CCDCB5936160197DEF6F6690E15EA18F6D9349448B0AC40923E39E00F62" +
                    "888208F01E2F9F0DE32ECF68C663822AEF83DFC0712889BA70EABEBDD676F7FA9" +
                    "5E0C8147D1FBCA76C95FD47C66F0440D35502F10D047E642CB751E85DFBC5A44" +
                    "8F5AEF2149443A3E0AB85DEFCC5BE8618BDB6EAA280A9CE3E65B9D54D24E7AD", 16),
            new BigInteger("616CD2534EC9337F5A45D2B122D61BE84EA128545BDA4BAB8590F2BF3D424DAD", 16),
            new BigInteger("CB4CA782237A43F4AE969E3CD24D42C5E9B74DE2477ADC39A0091E013DD5A298", 16)
    );

    static {
        // Only A, B and XchA are registered. Other identifiers in YTObjectIdentifiers, such as
        // ozdst1092_2009_1_YT_C, give null from getByOID.
        params.put(YTObjectIdentifiers.ozdst1092_2009_1_YT_A, sicntA);
        params.put(YTObjectIdentifiers.ozdst1092_2009_1_YT_B, sicntB);
        params.put(YTObjectIdentifiers.ozdst1092_2009_1_YT_XchA, sicntXchA);

        objIds.put("OZDST_1092_2009_1_YT_A", YTObjectIdentifiers.ozdst1092_2009_1_YT_A);
        objIds.put("OZDST_1092_2009_1_YT_B", YTObjectIdentifiers.ozdst1092_2009_1_YT_B);
        objIds.put("OZDST_1092_2009_1_YT_XchA", YTObjectIdentifiers.ozdst1092_2009_1_YT_XchA);
    }

    /**
     * return a named parameter set for a OID.
     *
     * @param oid the object identifier giving the parameter set required.
     * @return a OzDSTParamSetParameters object.
     */
    public static OzDSTParamSetParameters getByOID(
            ASN1ObjectIdentifier oid) {
        // ASN1ObjectIdentifier compares by its dotted id, so a freshly parsed OID still finds its
        // entry. A null oid throws NullPointerException, because Hashtable rejects null keys.
        return (OzDSTParamSetParameters) params.get(oid);
    }

    /**
     * return an enumeration of the names of the parameter sets available.
     *
     * @return an enumeration
     */
    public static Enumeration getNames() {
        // Names come from objIds keys, in no defined order.
        return objIds.keys();
    }

    /**
     * return an OzDSTParamSetParameters object representing the
     * parameters identified by the passed in name.
     *
     * @param name the object name for the parameter set to be returned
     * @return an OzDSTParamSetParameters object, null if not found.
     */
    public static OzDSTParamSetParameters getByName(
            String name) {
        // This is a two-step lookup: name to OID, then OID to parameters. An unknown name gives
        // null rather than an exception, but a null name throws NullPointerException.
        ASN1ObjectIdentifier oid = (ASN1ObjectIdentifier) objIds.get(name);

        if (oid != null) {
            return (OzDSTParamSetParameters) params.get(oid);
        }

        return null;
    }

    /**
     * return the object identifier signified by the passed in name. Null
     * if there is no object identifier associated with name.
     *
     * @param name the OId name we wish to look up
     * @return the object identifier associated with name, null if not found.
     */
    public static ASN1ObjectIdentifier getOID(
            String name) {
        return (ASN1ObjectIdentifier) objIds.get(name);
    }

}

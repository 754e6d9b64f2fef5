/*
 * Maps curve names to object identifiers, object identifiers to domain parameters, and object
 * identifiers back to names, using three static tables filled once in the static initialiser.
 * getByName goes from name to OID to parameters and returns null for a name it does not know. The
 * tables are Hashtables, so a null name or OID throws NullPointerException instead of returning
 * null.
 */
package uz.yt.pkix.asn1.yt;

import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;

public class ECOzDSTNamedCurves {
    static final Hashtable objIds = new Hashtable();
    static final Hashtable params = new Hashtable();
    static final Hashtable names = new Hashtable();

    /*
     * The curves of O'z DSt 1092:2009 alg 2 and O'z MSt 286:2024 alg 2 are not in this repository:
     * both parameter sets stand on the published 256-bit curve "GostR3410-2001-CryptoPro-A" that BouncyCastle ships.
     */
    private static ECDomainParameters standIn = ECGOST3410NamedCurves.getByName("GostR3410-2001-CryptoPro-A");

    static {
        // Both OIDs point to one and the same ECDomainParameters object, so keys of either
        // parameter set lie on identical curves.
        params.put(YTObjectIdentifiers.uzdst_key_1092_2009_alg_2_param_A, standIn);
        params.put(YTObjectIdentifiers.ozmst_key_286_2024_alg_2_param_A, standIn);

        objIds.put("OZDST-1092-2009-2-A", YTObjectIdentifiers.uzdst_key_1092_2009_alg_2_param_A);
        objIds.put("OZMST-286-2024-2-A", YTObjectIdentifiers.ozmst_key_286_2024_alg_2_param_A);

        names.put(YTObjectIdentifiers.uzdst_key_1092_2009_alg_2_param_A, "OZDST-1092-2009-2-A");
        names.put(YTObjectIdentifiers.ozmst_key_286_2024_alg_2_param_A, "OZMST-286-2024-2-A");
    }

    public static ECDomainParameters getByName(String name) {
        ASN1ObjectIdentifier oid = (ASN1ObjectIdentifier)objIds.get(name);
        return oid != null ? (ECDomainParameters)params.get(oid) : null;
    }

    public static String getName(ASN1ObjectIdentifier oid) {
        return (String)names.get(oid);
    }

    public static ASN1ObjectIdentifier getOID(String name) {
        return (ASN1ObjectIdentifier)objIds.get(name);
    }
}

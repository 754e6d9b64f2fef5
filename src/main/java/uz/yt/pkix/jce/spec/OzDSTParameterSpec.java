package uz.yt.pkix.jce.spec;

import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import uz.yt.pkix.asn1.yt.OzDSTNamedParameters;
import uz.yt.pkix.asn1.yt.OzDSTParamSetParameters;
import uz.yt.pkix.asn1.yt.OzDSTPublicKeyAlgParameters;
import uz.yt.pkix.jce.interfaces.OzDSTParams;

public class OzDSTParameterSpec
        implements AlgorithmParameterSpec, OzDSTParams {
    private OzDSTPublicKeyParameterSetSpec keyParameters;
    private String keyParamSetOID;

    /**
     * Constructor using OID based keyParamSet.
     *
     * @param keyParamSetID the object identifier or the name of the key parameter set.
     */
    public OzDSTParameterSpec(String keyParamSetID) {
        // Accepts either a dotted OID or a registered name. The OID parse is tried first and
        // throws IllegalArgumentException for input that is not in dotted form.
        OzDSTParamSetParameters ecP = null;

        try {
            ecP = OzDSTNamedParameters.getByOID(new ASN1ObjectIdentifier(keyParamSetID));
        } catch (IllegalArgumentException e) {
            // Only reached for non-OID input. A well-formed OID missing from the table is never
            // retried as a name.
            ASN1ObjectIdentifier oid = OzDSTNamedParameters.getOID(keyParamSetID);

            if (oid != null) {
                // Replaced so the stored id is always the dotted OID, even when a name was passed.
                keyParamSetID = oid.getId();

                ecP = OzDSTNamedParameters.getByOID(oid);
            }
        }

        if (ecP == null) {
            throw new IllegalArgumentException("no key parameter set for passed in name/OID.");
        } else {
            keyParameters = new OzDSTPublicKeyParameterSetSpec(ecP.getP(), ecP.getQ(), ecP.getR());
            this.keyParamSetOID = keyParamSetID;
        }
    }

    /**
     * Base constructor.
     *
     * @param keyParamSpec a key parameter set for the digital signature system the public key exists in.
     */
    public OzDSTParameterSpec(
            OzDSTPublicKeyParameterSetSpec keyParamSpec) {
        // keyParamSetOID stays null here, so getPublicKeyParamSetOID returns null.
        this.keyParameters = keyParamSpec;
    }

    /**
     * Return the public key parameter set id.
     *
     * @return OID (as a string) for the public key parameter set for the public key.
     */
    public String getPublicKeyParamSetOID() {
        return keyParamSetOID;
    }

    public OzDSTPublicKeyParameterSetSpec getPublicKeyParameters() {
        return keyParameters;
    }

    /**
     * Only the parameter values are compared. Specs built by name, by OID or from equal values are
     * therefore equal.
     */
    public boolean equals(Object o) {
        if (o instanceof OzDSTParameterSpec) {
            OzDSTParameterSpec other = (OzDSTParameterSpec) o;

            return keyParameters.equals(other.keyParameters);
        }

        return false;
    }

    public int hashCode() {
        return keyParameters.hashCode();
    }

    /**
     * Return a OzDSTParameterSpec for a AlgorithmParameter object passed in.
     *
     * @param params a AlgorithmParameter containing some OzDST parameters.
     * @return a OzDSTParameterSpec
     */
    public static OzDSTParameterSpec fromPublicKeyAlg(OzDSTPublicKeyAlgParameters params) {
        return new OzDSTParameterSpec(params.getPublicKeyParamSet().getId());
    }
}

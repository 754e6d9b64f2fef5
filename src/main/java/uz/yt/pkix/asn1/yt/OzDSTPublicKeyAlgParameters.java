/*
 * Wraps the public key algorithm parameters as an ASN.1 SEQUENCE holding one OID that names the
 * parameter set. It parses that value from sequence or tagged input and encodes it back as DER.
 */
package uz.yt.pkix.asn1.yt;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;

public class OzDSTPublicKeyAlgParameters extends ASN1Object {
    private ASN1ObjectIdentifier publicKeyParamSet;

    public static OzDSTPublicKeyAlgParameters getInstance(ASN1TaggedObject obj, boolean explicit) {
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    /**
     * Returns the same object if it is already this type, and null for null; anything else must be
     * convertible by ASN1Sequence.getInstance, which rejects other input.
     */
    public static OzDSTPublicKeyAlgParameters getInstance(Object obj) {
        if (obj instanceof OzDSTPublicKeyAlgParameters) {
            return (OzDSTPublicKeyAlgParameters)obj;
        } else {
            return obj != null ? new OzDSTPublicKeyAlgParameters(ASN1Sequence.getInstance(obj)) : null;
        }
    }

    public OzDSTPublicKeyAlgParameters(ASN1ObjectIdentifier publicKeyParamSet) {
        this.publicKeyParamSet = publicKeyParamSet;
    }

    /**
     * Only the first element is read, and any further elements are ignored; a first element that
     * is not an OID fails with ClassCastException.
     */
    public OzDSTPublicKeyAlgParameters(ASN1Sequence seq) {
        this.publicKeyParamSet = (ASN1ObjectIdentifier)seq.getObjectAt(0);
    }

    public ASN1ObjectIdentifier getPublicKeyParamSet() {
        return this.publicKeyParamSet;
    }

    /**
     * Produces a one-element DER SEQUENCE, the same shape that the sequence constructor reads
     * back.
     */
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(this.publicKeyParamSet);
        return new DERSequence(v);
    }
}

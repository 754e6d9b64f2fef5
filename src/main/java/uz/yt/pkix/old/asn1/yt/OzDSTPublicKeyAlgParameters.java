/*
 * ASN.1 form of a key's parameter sets: a SEQUENCE of the public key set OID, the digest set OID
 * and, optionally, the encryption set OID. The superclass keeps the public key set; this class
 * adds the other two and writes all of them back in the same order.
 */
package uz.yt.pkix.old.asn1.yt;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * The key's parameter sets: public key, digest and, optionally, encryption.
 */
@Deprecated
public class OzDSTPublicKeyAlgParameters extends uz.yt.pkix.asn1.yt.OzDSTPublicKeyAlgParameters {

	private ASN1ObjectIdentifier digestParamSet;
	private ASN1ObjectIdentifier encryptionParamSet;

	/**
	 * The two-OID form leaves the encryption set null, so toASN1Primitive writes a two-element
	 * sequence.
	 */
	public OzDSTPublicKeyAlgParameters(ASN1ObjectIdentifier publicKeyParamSet, ASN1ObjectIdentifier digestParamSet) {
		this(publicKeyParamSet, digestParamSet, null);
	}

	public OzDSTPublicKeyAlgParameters(ASN1ObjectIdentifier publicKeyParamSet, ASN1ObjectIdentifier digestParamSet,
			ASN1ObjectIdentifier encryptionParamSet) {
		super(publicKeyParamSet);
		this.digestParamSet = digestParamSet;
		this.encryptionParamSet = encryptionParamSet;
	}

	/**
	 * Element 1 must be an OID, or the cast throws ClassCastException. A third element is read
	 * only when present, otherwise the encryption set stays null.
	 */
	public OzDSTPublicKeyAlgParameters(ASN1Sequence seq) {
		super(seq);
		this.digestParamSet = (ASN1ObjectIdentifier) seq.getObjectAt(1);

		if (seq.size() > 2) {
			this.encryptionParamSet = (ASN1ObjectIdentifier) seq.getObjectAt(2);
		}
	}

	public ASN1ObjectIdentifier getDigestParamSet() {
		return digestParamSet;
	}

	public ASN1ObjectIdentifier getEncryptionParamSet() {
		return encryptionParamSet;
	}

	public ASN1Primitive toASN1Primitive() {
		ASN1EncodableVector v = new ASN1EncodableVector();

		v.add(getPublicKeyParamSet());
		v.add(digestParamSet);

		// Leaving out a null encryption set keeps the encoding in step with the parsing
		// constructor, which reads element 2 only when size > 2.
		if (encryptionParamSet != null) {
			v.add(encryptionParamSet);
		}

		return new DERSequence(v);
	}
}

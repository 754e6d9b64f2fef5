/*
 * Holds an OZDST private key as four big-integer values and a parameter object that names a
 * parameter-set OID or holds explicit p, q and r. A key is built from a key spec, from lower-level
 * key parameters, by copying another key, or by decoding a PKCS#8 PrivateKeyInfo. getEncoded
 * writes the same PKCS#8 form back, with the value bytes packed by PrivateKeyUtils. The parameter
 * object is transient, so writeObject appends it after the default fields and readObject must read
 * it back in that same order. PKCS#12 bag attributes live in a delegate carrier that is not
 * serialized and is recreated on read.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.jcajce.provider.asymmetric.util.PKCS12BagAttributeCarrierImpl;
import org.bouncycastle.jce.interfaces.PKCS12BagAttributeCarrier;

import uz.yt.pkix.asn1.yt.OzDSTPublicKeyAlgParameters;
import uz.yt.pkix.asn1.yt.YTObjectIdentifiers;
import uz.yt.pkix.crypto.params.alg1.OzDSTPrivateKeyParameters;
import uz.yt.pkix.jce.interfaces.DHRPrivateKey;
import uz.yt.pkix.jce.interfaces.OzDSTParams;
import uz.yt.pkix.jce.spec.DHRParameterSpec;
import uz.yt.pkix.jce.spec.OzDSTParameterSpec;
import uz.yt.pkix.jce.spec.OzDSTPrivateKeySpec;
import uz.yt.pkix.jce.spec.OzDSTPublicKeyParameterSetSpec;


public class YTOzDSTPrivateKey
        implements DHRPrivateKey, PKCS12BagAttributeCarrier {

    static final long serialVersionUID = 8582661527592305464L;

    private BigInteger x;
    private BigInteger u;
    private BigInteger g;
    private BigInteger dh_key;           /* dh key */

    /**
     * Transient, so default serialization skips it; readObject rebuilds it from either the OID
     * string or the three values that writeObject appends after the default fields.
     */
    private transient OzDSTParams ozdstSpec;
    /**
     * The bag-attribute methods below forward to this carrier. Because it is transient, readObject
     * must assign a fresh one, or those calls would hit a null field after deserialization.
     */
    private transient PKCS12BagAttributeCarrier attrCarrier = new PKCS12BagAttributeCarrierImpl();

    protected YTOzDSTPrivateKey() {
    }

    YTOzDSTPrivateKey(
            YTOzDSTPrivateKey key) {
        this.x = key.getX();
        this.u = key.getU();
        this.g = key.getG();
        this.dh_key = key.getKEY();
        // The parameter object is shared with the source key, not rebuilt.
        this.ozdstSpec = key.getParameters();
    }

    public YTOzDSTPrivateKey(
            OzDSTPrivateKeySpec spec) {
        this.x = spec.getX();
        this.u = spec.getU();
        this.g = spec.getG();
        this.dh_key = spec.getKEY();

        // The spec's p, q and r are wrapped as an explicit parameter set rather than looked up by
        // a named OID.
        this.ozdstSpec = new OzDSTParameterSpec(
                new OzDSTPublicKeyParameterSetSpec(spec.getP(), spec.getQ(), spec.getR())
        );
    }

    /**
     * Construct key from a PKCS8 PrivateKeyInfo message.
     *
     * @param info the PrivateKeyInfo object containing the key data.
     */
    YTOzDSTPrivateKey(
            PrivateKeyInfo info)
            throws IOException {
        // The algorithm parameters must be an ASN.1 sequence. They are resolved into the parameter
        // object only after the key body has decoded.
        OzDSTPublicKeyAlgParameters      params = new OzDSTPublicKeyAlgParameters((ASN1Sequence)info.getAlgorithmId().getParameters());

        try {
            // The private key body must be an octet string. PrivateKeyUtils unpacks its bytes into
            // the four values, using the same mode argument 1 that getEncoded passes to
            // toByteArray.
            byte[] keyEnc = ((ASN1OctetString) info.parsePrivateKey()).getOctets();
            PrivateKeyUtils prku = new PrivateKeyUtils();
            prku.fromByteArray(keyEnc, 1);

            this.x = prku.getX();
            this.u = prku.getU();
            this.g = prku.getG();
            this.dh_key = prku.getKEY();

        } catch (IOException ex) {
            // A decoding failure in the key body is rethrown as an unchecked
            // IllegalArgumentException rather than the declared IOException.
            throw new IllegalArgumentException("invalid info structure in OZDST private key");
        }

        this.ozdstSpec = OzDSTParameterSpec.fromPublicKeyAlg(params);
    }

    YTOzDSTPrivateKey(
            OzDSTPrivateKeyParameters params,
            OzDSTParameterSpec spec) {
        this.x = params.getX();
        this.u = params.getU();
        this.g = params.getG();
        this.dh_key = params.getKEY();
        this.ozdstSpec = spec;

        // The check runs after the fields are assigned, but throwing still aborts construction, so
        // the caller never receives a key with a null parameter object.
        if (spec == null)
            throw new IllegalArgumentException("spec is null");
    }

    public String getAlgorithm() {
        return "OZDST-1092-2009-1";
    }

    public String getFormat() {
        return "PKCS#8";
    }

    public byte[] getEncoded() {
        // Packs the four values into bytes, the inverse of the fromByteArray call in the
        // PrivateKeyInfo constructor.
        PrivateKeyUtils prku = new PrivateKeyUtils(getKEY(), getX(), getU(), getG());
        byte[] keyBytes = prku.toByteArray(1);

        PrivateKeyInfo info;
        try {
            // With a named parameter set, the algorithm identifier carries that OID as its
            // parameters; otherwise it carries only the algorithm OID and no parameters.
            if (this.ozdstSpec.getPublicKeyParamSetOID() != null) {
                AlgorithmIdentifier algId = new AlgorithmIdentifier(
                        YTObjectIdentifiers.uzdst_key_1092_2009_alg_1,
                        new OzDSTPublicKeyAlgParameters(new ASN1ObjectIdentifier(this.ozdstSpec.getPublicKeyParamSetOID()))
                );

                info = new PrivateKeyInfo(algId, new DEROctetString(keyBytes));
            } else {
                AlgorithmIdentifier algId = new AlgorithmIdentifier(
                        YTObjectIdentifiers.uzdst_key_1092_2009_alg_1
                );

                info = new PrivateKeyInfo(algId, new DEROctetString(keyBytes));
            }

            return info.getEncoded("DER");
        } catch (IOException e) {
            // An encoding failure returns null instead of throwing, so callers must check the
            // result.
            return null;
        }
    }


    public OzDSTParams getParameters() {
        return ozdstSpec;
    }

    public BigInteger getX() {
        return x;
    }

    public BigInteger getU() {
        return u;
    }

    public BigInteger getG() {
        return g;
    }

    public BigInteger getKEY() {
        return dh_key;
    }

    public boolean equals(Object o) {
        if (!(o instanceof YTOzDSTPrivateKey)) {
            return false;
        }

        YTOzDSTPrivateKey other = (YTOzDSTPrivateKey) o;

        // Two keys are equal only when all four values and the public key parameters match; bag
        // attributes play no part.
        return this.getX().equals(other.getX())
                && this.getU().equals(other.getU())
                && this.getG().equals(other.getG())
                && this.getKEY().equals(other.getKEY())
                && this.getParameters().getPublicKeyParameters().equals(other.getParameters().getPublicKeyParameters())
                ;
    }

    private boolean compareObj(
            Object o1,
            Object o2) {
        if (o1 == o2) {
            return true;
        }

        if (o1 == null) {
            return false;
        }

        return o1.equals(o2);
    }

    public int hashCode() {
        // Combines the hashes of the four values and the parameter object by XOR.
        return this.getKEY().hashCode() ^ this.getG().hashCode() ^ this.getU().hashCode() ^ this.getX().hashCode() ^ ozdstSpec.hashCode();
    }

    public void setBagAttribute(
            ASN1ObjectIdentifier oid,
            ASN1Encodable attribute) {
        attrCarrier.setBagAttribute(oid, attribute);
    }

    public ASN1Encodable getBagAttribute(
            ASN1ObjectIdentifier oid) {
        return attrCarrier.getBagAttribute(oid);
    }

    public Enumeration getBagAttributeKeys() {
        return attrCarrier.getBagAttributeKeys();
    }

    public String toString() {
        StringBuilder buf = new StringBuilder();
        String nl = System.getProperty("line.separator");

        buf.append("OZDST Key Parameters").append(nl);
        // Only p, q and r are printed, in hex; none of the private values appear in the output.
        buf.append("            p: ").append(this.getParameters().getPublicKeyParameters().getP().toString(16)).append(nl);
        buf.append("            q: ").append(this.getParameters().getPublicKeyParameters().getQ().toString(16)).append(nl);
        buf.append("            r: ").append(this.getParameters().getPublicKeyParameters().getR().toString(16)).append(nl);

        buf.append("OZDST Private Key").append(nl);

        return buf.toString();
    }

    private void readObject(
            ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        String publicKeyParamSetOID;

        // Reads the marker that writeObject wrote: an OID string selects a named set, while null
        // means p, q and r follow as three BigIntegers in that order.
        publicKeyParamSetOID = (String) in.readObject();
        if (publicKeyParamSetOID != null) {
            this.ozdstSpec = new OzDSTParameterSpec(publicKeyParamSetOID);
        } else {
            this.ozdstSpec = new OzDSTParameterSpec(
                    new OzDSTPublicKeyParameterSetSpec((BigInteger) in.readObject(), (BigInteger) in.readObject(), (BigInteger) in.readObject()));
        }

        // The carrier is transient, so it must be recreated here; bag attributes set before
        // serialization are not restored.
        attrCarrier = new PKCS12BagAttributeCarrierImpl();
    }

    private void writeObject(
            ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();

        // A named set is written as its OID string. Otherwise a null marker is written, followed
        // by p, q and r, the exact order readObject expects.
        if (this.ozdstSpec.getPublicKeyParamSetOID() != null) {
            out.writeObject(this.ozdstSpec.getPublicKeyParamSetOID());
        } else {
            out.writeObject(null);

            out.writeObject(this.ozdstSpec.getPublicKeyParameters().getP());
            out.writeObject(this.ozdstSpec.getPublicKeyParameters().getQ());
            out.writeObject(this.ozdstSpec.getPublicKeyParameters().getR());
        }
    }

    public DHRParameterSpec getDHRParams() {
        // Builds a new DHRParameterSpec from the parameter object's p, q and r on each call.
        return new DHRParameterSpec(
                this.ozdstSpec.getPublicKeyParameters().getP(),
                this.ozdstSpec.getPublicKeyParameters().getQ(),
                this.ozdstSpec.getPublicKeyParameters().getR()
        );
    }

}

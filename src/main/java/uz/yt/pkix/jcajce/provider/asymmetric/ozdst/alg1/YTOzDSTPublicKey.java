/*
 * Holds an OZDST public key as three big-integer values and a parameter object that names a
 * parameter-set OID or holds explicit p, q and r. A key comes from a public key spec, lower-level
 * key parameters, raw values, a copy of another key, or an X.509 SubjectPublicKeyInfo. getEncoded
 * writes that same SubjectPublicKeyInfo structure back, with the value bytes packed by
 * PublicKeyUtils. The parameter object is transient, so writeObject appends it after the default
 * fields and readObject must read it in the same order.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jcajce.provider.asymmetric.util.KeyUtil;

import uz.yt.pkix.asn1.yt.OzDSTPublicKeyAlgParameters;
import uz.yt.pkix.asn1.yt.YTObjectIdentifiers;
import uz.yt.pkix.crypto.params.alg1.OzDSTPublicKeyParameters;
import uz.yt.pkix.jce.interfaces.DHRPublicKey;
import uz.yt.pkix.jce.interfaces.OzDSTParams;
import uz.yt.pkix.jce.spec.DHRParameterSpec;
import uz.yt.pkix.jce.spec.OzDSTParameterSpec;
import uz.yt.pkix.jce.spec.OzDSTPublicKeyParameterSetSpec;
import uz.yt.pkix.jce.spec.OzDSTPublicKeySpec;

public class YTOzDSTPublicKey implements DHRPublicKey {

    static final long serialVersionUID = -6252023343619275990L;

    private BigInteger y;
    private BigInteger z;
    private BigInteger dh_pow;

    /**
     * Transient; readObject rebuilds it from the OID or the explicit p, q and r that writeObject
     * appends.
     */
    private transient OzDSTParams ozdstSpec;

    public YTOzDSTPublicKey(OzDSTPublicKeySpec spec) {
        this.y = spec.getY();
        this.z = spec.getZ();
        this.dh_pow = spec.getPOW();
        // The spec's p, q and r become an explicit parameter set, not a named OID.
        this.ozdstSpec = new OzDSTParameterSpec(
                        new OzDSTPublicKeyParameterSetSpec(spec.getP(), spec.getQ(), spec.getR())
        );
    }

    YTOzDSTPublicKey(YTOzDSTPublicKey key) {
        this.y = key.getY();
        this.z = key.getZ();
        this.dh_pow = key.getPOW();
        // The parameter object is shared with the source key rather than copied.
        this.ozdstSpec = key.getParameters();
    }

    YTOzDSTPublicKey(OzDSTPublicKeyParameters params, OzDSTParameterSpec spec) {
        this.y = params.getY();
        this.z = params.getZ();
        this.dh_pow = params.getPOW();
        this.ozdstSpec = spec;
    }

    YTOzDSTPublicKey(BigInteger y, BigInteger z, BigInteger pow, OzDSTParameterSpec spec)
    {
        this.y = y;
        this.z = z;
        this.dh_pow = pow;
        // The spec is stored exactly as passed in.
        this.ozdstSpec = spec;
    }

    /**
     * Construct a public key from a SubjectPublicKeyInfo object.
     *
     * @param info keyInfo object containing the OZDST
     */
    public YTOzDSTPublicKey(
                    SubjectPublicKeyInfo  info
    )
    {
        // The algorithm parameters must be an ASN.1 sequence; they are resolved only after the key
        // body decodes.
        OzDSTPublicKeyAlgParameters params = new OzDSTPublicKeyAlgParameters((ASN1Sequence)info.getAlgorithm().getParameters());

        try {
            // The public key body must parse to a DER octet string. PublicKeyUtils unpacks its
            // bytes with mode argument 1, the same value getEncoded passes to toByteArray.
            byte[] keyEnc = ((DEROctetString) info.parsePublicKey()).getOctets();
            PublicKeyUtils pbku = new PublicKeyUtils();
            pbku.fromByteArray(keyEnc, 1);

            this.y = pbku.getY();
            this.z = pbku.getZ();
            this.dh_pow = pbku.getPOW();

        } catch (IOException ex) {
            // A decoding failure becomes an unchecked IllegalArgumentException, since this
            // constructor declares no checked exceptions.
            throw new IllegalArgumentException("invalid info structure in OZDST public key");
        }

        this.ozdstSpec = OzDSTParameterSpec.fromPublicKeyAlg(params);
    }

    public String getAlgorithm() {
        return "OZDST-1092-2009-1";
    }

    public String getFormat() {
        return "X.509";
    }

    public byte[] getEncoded() {

        // Arguments go in the order pow, y, z; this is the inverse of the fromByteArray call in
        // the SubjectPublicKeyInfo constructor.
        PublicKeyUtils pbku = new PublicKeyUtils(getPOW(), getY(), getZ());
        byte[] keyBytes = pbku.toByteArray(1);

        SubjectPublicKeyInfo info;
        try {
            // With a named parameter set, that OID becomes the algorithm parameters; otherwise the
            // identifier carries the algorithm OID alone.
            if (this.ozdstSpec.getPublicKeyParamSetOID() != null) {
                AlgorithmIdentifier algId = new AlgorithmIdentifier(
                        YTObjectIdentifiers.uzdst_key_1092_2009_alg_1,
                        new OzDSTPublicKeyAlgParameters(new ASN1ObjectIdentifier(this.ozdstSpec.getPublicKeyParamSetOID()))
                );

                info = new SubjectPublicKeyInfo(algId, new DEROctetString(keyBytes));
            } else {
                AlgorithmIdentifier algId = new AlgorithmIdentifier(
                        YTObjectIdentifiers.uzdst_key_1092_2009_alg_1
                );

                info = new SubjectPublicKeyInfo(algId, new DEROctetString(keyBytes));
            }

            // KeyUtil produces the DER encoding of the assembled SubjectPublicKeyInfo.
            return KeyUtil.getEncodedSubjectPublicKeyInfo(info);
        } catch (IOException e) {
            // An IOException while building the info yields null rather than an exception.
            return null;
        }
    }

    public OzDSTParams getParameters() {
        return ozdstSpec;
    }

    public BigInteger getY() {
        return y;
    }

    public BigInteger getZ() {
        return z;
    }

    public BigInteger getPOW() {
        return dh_pow;
    }

    public String toString() {
        StringBuilder buf = new StringBuilder();
        String nl = System.getProperty("line.separator");

        buf.append("OZDST Key Parameters").append(nl);
        buf.append("            p: ").append(this.getParameters().getPublicKeyParameters().getP().toString(16)).append(nl);
        buf.append("            q: ").append(this.getParameters().getPublicKeyParameters().getQ().toString(16)).append(nl);
        buf.append("            r: ").append(this.getParameters().getPublicKeyParameters().getR().toString(16)).append(nl);

        buf.append("OZDST Public Key").append(nl);
        // Unlike the private key's toString, this one prints the key values as well, in hex.
        buf.append("            y: ").append(this.getY().toString(16)).append(nl);
        buf.append("            z: ").append(this.getZ().toString(16)).append(nl);
        buf.append("       dh_pow: ").append(this.getPOW().toString(16)).append(nl);

        return buf.toString();
    }

    public boolean equals(Object o)
    {
        if (o instanceof YTOzDSTPublicKey) {
            YTOzDSTPublicKey other = (YTOzDSTPublicKey) o;

            // The three values and the whole parameter object must all be equal; hashCode below
            // XORs the hashes of these same four members.
            return this.dh_pow.equals(other.dh_pow)
                && this.z.equals(other.z)
                && this.y.equals(other.y)
                && this.ozdstSpec.equals(other.ozdstSpec);
        }

        return false;
    }

    public int hashCode()
    {
        return dh_pow.hashCode() ^ z.hashCode() ^ y.hashCode() ^ this.ozdstSpec.hashCode();
    }

    private void readObject(
            ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        // An OID string selects a named parameter set; null means three BigIntegers p, q and r
        // follow in that order.
        String publicKeyParamSetOID = (String) in.readObject();
        if (publicKeyParamSetOID != null) {
            this.ozdstSpec = new OzDSTParameterSpec(
                    publicKeyParamSetOID
            );
        } else {
            this.ozdstSpec = new OzDSTParameterSpec(
                    new OzDSTPublicKeyParameterSetSpec((BigInteger) in.readObject(), (BigInteger) in.readObject(), (BigInteger) in.readObject()));
        }
    }

    private void writeObject(
            ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();

        // The stream order of OID, or of null followed by p, q and r, must match what readObject
        // reads.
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
        // Returns a new DHRParameterSpec built from p, q and r on each call.
        return new DHRParameterSpec(
                this.ozdstSpec.getPublicKeyParameters().getP(),
                this.ozdstSpec.getPublicKeyParameters().getQ(),
                this.ozdstSpec.getPublicKeyParameters().getR()
        );
    }

}

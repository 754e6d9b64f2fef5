/*
 * Encodes the public key values as DER bytes and reads them back. Its static encode and decode
 * methods also serve PrivateKeyUtils, which uses four values instead of three. encode writes the
 * version and then each value as an INTEGER in the order given. decode checks the element count
 * and the leading version before returning the values in that same order.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * Packs the parts of an OZDST-1092-2009-1 public key into the bytes of its OCTET STRING and reads them back:
 * DER SEQUENCE { INTEGER version, INTEGER POW, INTEGER y, INTEGER z }.
 */
public class PublicKeyUtils {
    private BigInteger POW;
    private BigInteger y;
    private BigInteger z;

    public PublicKeyUtils(BigInteger POW, BigInteger y, BigInteger z) {
        this.POW = POW;
        this.y = y;
        this.z = z;
    }

    public PublicKeyUtils() {
    }

    public byte[] toByteArray(int version) {
        return encode(version, POW, y, z);
    }

    public void fromByteArray(byte[] enc, int version) throws IOException {
        BigInteger[] parts = decode(enc, version, 3);
        this.POW = parts[0];
        this.y = parts[1];
        this.z = parts[2];
    }

    public BigInteger getPOW() {
        return POW;
    }

    public BigInteger getY() {
        return y;
    }

    public BigInteger getZ() {
        return z;
    }

    static byte[] encode(int version, BigInteger... parts) {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(version));
        for (BigInteger part : parts) {
            v.add(new ASN1Integer(part));
        }
        try {
            return new DERSequence(v).getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            // Encoding happens in memory, so the checked IOException is rethrown unchecked rather
            // than declared.
            throw new IllegalStateException(e);
        }
    }

    static BigInteger[] decode(byte[] enc, int version, int count) throws IOException {
        ASN1Sequence seq = ASN1Sequence.getInstance(ASN1Primitive.fromByteArray(enc));
        // A public key decodes from exactly four elements and a private key from five. A wrong
        // count, or a version other than the one requested, throws IOException.
        if (seq.size() != count + 1
                || !ASN1Integer.getInstance(seq.getObjectAt(0)).getValue().equals(BigInteger.valueOf(version))) {
            throw new IOException("unknown key encoding");
        }
        BigInteger[] parts = new BigInteger[count];
        for (int i = 0; i < count; i++) {
            // A non-INTEGER element makes ASN1Integer.getInstance throw IllegalArgumentException
            // instead of IOException.
            parts[i] = ASN1Integer.getInstance(seq.getObjectAt(i + 1)).getValue();
        }
        return parts;
    }
}

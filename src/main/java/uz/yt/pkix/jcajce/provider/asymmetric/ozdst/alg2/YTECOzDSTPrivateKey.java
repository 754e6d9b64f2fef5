/*
 * Represents an elliptic-curve OzDST private key as the scalar d plus a named curve spec. It
 * writes the key as PKCS#8 with the algorithm identifier that YTECOzDSTPublicKey builds from the
 * algorithm name and curve name. Reading from PKCS#8 goes the other way: the private key octets
 * hold an INTEGER d, and the curve comes from the identifier's parameters. Equality and hash code
 * use only d and the curve name, so the algorithm name and bag attributes do not count.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg2;

import java.io.IOException;
import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.jcajce.provider.asymmetric.util.KeyUtil;
import org.bouncycastle.jcajce.provider.asymmetric.util.PKCS12BagAttributeCarrierImpl;
import org.bouncycastle.jce.interfaces.PKCS12BagAttributeCarrier;

public class YTECOzDSTPrivateKey implements ECPrivateKey, PKCS12BagAttributeCarrier {

    private String algorithm;
    private BigInteger d;
    private ECParameterSpec ecSpec;

    /**
     * Bag attributes live only in this object and are left out of both the encoding and equality.
     */
    private transient PKCS12BagAttributeCarrier attrCarrier = new PKCS12BagAttributeCarrierImpl();

    public YTECOzDSTPrivateKey(String algorithm, ECPrivateKeyParameters params, YTECOzDSTPublicKey publicKey, ECParameterSpec spec) {
        this.algorithm = algorithm;
        this.d = params.getD();
        this.ecSpec = spec;
    }

    /**
     * Construct key from a PKCS8 PrivateKeyInfo message.
     */
    protected YTECOzDSTPrivateKey(String algorithm, PrivateKeyInfo info) throws IOException {
        this.algorithm = algorithm;
        this.d = ASN1Integer.getInstance(info.parsePrivateKey()).getValue();
        this.ecSpec = YTECOzDSTPublicKey.curveSpec(info.getPrivateKeyAlgorithm());
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getFormat() {
        return "PKCS#8";
    }

    public byte[] getEncoded() {
        return KeyUtil.getEncodedPrivateKeyInfo(YTECOzDSTPublicKey.algorithmIdentifier(algorithm, ecSpec), new ASN1Integer(d));
    }

    public ECParameterSpec getParams() {
        return ecSpec;
    }

    public BigInteger getS() {
        return d;
    }

    public boolean equals(Object o) {
        if (!(o instanceof YTECOzDSTPrivateKey)) {
            return false;
        }

        YTECOzDSTPrivateKey other = (YTECOzDSTPrivateKey)o;

        // curveName casts the spec to ECNamedCurveSpec, so a spec of another class makes this
        // throw ClassCastException.
        return d.equals(other.d) && YTECOzDSTPublicKey.curveName(ecSpec).equals(YTECOzDSTPublicKey.curveName(other.ecSpec));
    }

    public int hashCode() {
        // Built from the same two values as equals, so equal keys share a hash code.
        return d.hashCode() ^ YTECOzDSTPublicKey.curveName(ecSpec).hashCode();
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
}

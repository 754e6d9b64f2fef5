/*
 * Represents an elliptic-curve OzDST public key as a curve point plus a named curve spec, and
 * holds the static helpers shared by both key classes and the key factory. algorithmIdentifier
 * goes from the algorithm name and curve name to the key OID and parameter-set OID. curveSpec goes
 * back from the parameter-set OID to a named spec through ECOzDSTNamedCurves. Equality uses only
 * the point and the curve name.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg2;

import java.io.IOException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.jcajce.provider.asymmetric.util.EC5Util;
import org.bouncycastle.jcajce.provider.asymmetric.util.KeyUtil;
import org.bouncycastle.jce.spec.ECNamedCurveSpec;

import uz.yt.pkix.asn1.yt.ECOzDSTNamedCurves;
import uz.yt.pkix.asn1.yt.OzDSTPublicKeyAlgParameters;
import uz.yt.pkix.asn1.yt.YTObjectIdentifiers;

public class YTECOzDSTPublicKey implements ECPublicKey {

    private String algorithm;
    private org.bouncycastle.math.ec.ECPoint q;
    private ECParameterSpec ecSpec;

    public YTECOzDSTPublicKey(String algorithm, ECPublicKeyParameters params, ECParameterSpec spec) {
        this.algorithm = algorithm;
        this.q = params.getQ();
        this.ecSpec = spec;
    }

    /**
     * Construct a public key from a SubjectPublicKeyInfo object.
     */
    protected YTECOzDSTPublicKey(String algorithm, SubjectPublicKeyInfo info) throws IOException {
        this.algorithm = algorithm;
        this.ecSpec = curveSpec(info.getAlgorithm());
        // The point is decoded on the curve looked up by the spec's name, using the octets inside
        // the OCTET STRING.
        this.q = ECOzDSTNamedCurves.getByName(curveName(ecSpec)).getCurve()
                .decodePoint(ASN1OctetString.getInstance(info.parsePublicKey()).getOctets());
    }

    static ASN1ObjectIdentifier keyOID(String algorithm) {
        // Only the exact name "OZMST-286-2024-2" selects the 286 OID, and any other name gives the
        // 1092 alg 2 OID.
        return algorithm.equals("OZMST-286-2024-2") ? YTObjectIdentifiers.ozmst_key_286_2024_alg_2 : YTObjectIdentifiers.uzdst_key_1092_2009_alg_2;
    }

    static String curveName(ECParameterSpec spec) {
        return ((ECNamedCurveSpec)spec).getName();
    }

    static AlgorithmIdentifier algorithmIdentifier(String algorithm, ECParameterSpec spec) {
        // A curve name unknown to ECOzDSTNamedCurves gives a null parameter-set OID here.
        return new AlgorithmIdentifier(keyOID(algorithm), new OzDSTPublicKeyAlgParameters(ECOzDSTNamedCurves.getOID(curveName(spec))));
    }

    static ECParameterSpec curveSpec(AlgorithmIdentifier algId) {
        String name = ECOzDSTNamedCurves.getName(OzDSTPublicKeyAlgParameters.getInstance(algId.getParameters()).getPublicKeyParamSet());
        // An OID with no registered name makes name null, and the Hashtable lookup then throws
        // NullPointerException.
        ECDomainParameters dp = ECOzDSTNamedCurves.getByName(name);
        return new ECNamedCurveSpec(name, dp.getCurve(), dp.getG(), dp.getN(), dp.getH(), dp.getSeed());
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getFormat() {
        return "X.509";
    }

    public byte[] getEncoded() {
        // The point is written uncompressed, as 0x04 then X then Y, so on a 256-bit curve the
        // octets are 1 + 32 + 32 = 65 bytes.
        return KeyUtil.getEncodedSubjectPublicKeyInfo(algorithmIdentifier(algorithm, ecSpec), new DEROctetString(q.getEncoded(false)));
    }

    public ECParameterSpec getParams() {
        return ecSpec;
    }

    public ECPoint getW() {
        // Converts the BouncyCastle point to the JCA point type on each call.
        return EC5Util.convertPoint(q);
    }

    public boolean equals(Object o) {
        if (!(o instanceof YTECOzDSTPublicKey)) {
            return false;
        }

        YTECOzDSTPublicKey other = (YTECOzDSTPublicKey)o;

        return q.equals(other.q) && curveName(ecSpec).equals(curveName(other.ecSpec));
    }

    public int hashCode() {
        return q.hashCode() ^ curveName(ecSpec).hashCode();
    }
}

/*
 * Builds elliptic-curve OzDST keys from encoded PKCS#8 and SubjectPublicKeyInfo structures for the
 * algorithm name fixed at construction. Each generate method first checks that the structure's
 * algorithm OID is the one keyOID derives from that name. It then passes the whole structure to
 * the key class constructor, which reads the curve from the algorithm parameters.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg2;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jcajce.provider.asymmetric.util.BaseKeyFactorySpi;

public class KeyFactorySpi
        extends BaseKeyFactorySpi
{
    protected final String algorithm;

    public KeyFactorySpi()
    {
        this("OZDST-1092-2009-2");
    }

    protected KeyFactorySpi(String algorithm)
    {
        this.algorithm = algorithm;
    }

    protected Key engineTranslateKey(
            Key    key)
            throws InvalidKeyException
    {
        if (key instanceof YTECOzDSTPublicKey || key instanceof YTECOzDSTPrivateKey)
        {
            // Keys of this package are returned as the same instance, not copied.
            return key;
        }

        throw new InvalidKeyException("key type unknown");
    }

    public PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
            throws IOException
    {
        checkAlgorithm(keyInfo.getPrivateKeyAlgorithm());
        return createPrivate(keyInfo);
    }

    public PublicKey generatePublic(SubjectPublicKeyInfo keyInfo)
            throws IOException
    {
        checkAlgorithm(keyInfo.getAlgorithm());
        return createPublic(keyInfo);
    }

    protected PrivateKey createPrivate(PrivateKeyInfo keyInfo)
            throws IOException
    {
        return new YTECOzDSTPrivateKey(algorithm, keyInfo);
    }

    protected PublicKey createPublic(SubjectPublicKeyInfo keyInfo)
            throws IOException
    {
        return new YTECOzDSTPublicKey(algorithm, keyInfo);
    }

    private void checkAlgorithm(AlgorithmIdentifier algId)
            throws IOException
    {
        ASN1ObjectIdentifier algOid = algId.getAlgorithm();

        // keyOID maps "OZMST-286-2024-2" to its own OID and every other name, the default
        // included, to the 1092 alg 2 OID.
        if (!algOid.equals(YTECOzDSTPublicKey.keyOID(algorithm)))
        {
            throw new IOException("algorithm identifier " + algOid + " in key not recognised");
        }
    }
}

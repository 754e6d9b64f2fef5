/*
 * Key factory for the algorithm name "OZMST-286-2024-2". It keeps the inherited O'z DSt alg2
 * factory logic. Decoded key infos are built as this package's OzMST key classes, and each key
 * gets the inherited algorithm field.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozmst.alg2;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class KeyFactorySpi
        extends uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg2.KeyFactorySpi
{
    public KeyFactorySpi()
    {
        super("OZMST-286-2024-2");
    }

    protected PrivateKey createPrivate(PrivateKeyInfo keyInfo)
            throws IOException
    {
        return new YTECOzMSTPrivateKey(algorithm, keyInfo);
    }

    protected PublicKey createPublic(SubjectPublicKeyInfo keyInfo)
            throws IOException
    {
        return new YTECOzMSTPublicKey(algorithm, keyInfo);
    }
}

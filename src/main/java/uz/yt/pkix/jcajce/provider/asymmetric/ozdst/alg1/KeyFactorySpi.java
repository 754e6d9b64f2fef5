/*
 * Converts OZDST-1092-2009-1 keys between key objects, key specs and encoded key infos. Spec
 * requests and spec-based generation for the OZDST spec classes are handled here, and everything
 * else, such as encoded specs, falls through to BaseKeyFactorySpi. For encoded keys that path ends
 * in generatePrivate or generatePublic. Those two methods first require the key's algorithm OID to
 * equal keyOid, then hand over to the create methods, which subclasses can override to build other
 * key classes.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jcajce.provider.asymmetric.util.BaseKeyFactorySpi;

import uz.yt.pkix.asn1.yt.YTObjectIdentifiers;
import uz.yt.pkix.jce.spec.OzDSTPrivateKeySpec;
import uz.yt.pkix.jce.spec.OzDSTPublicKeyParameterSetSpec;
import uz.yt.pkix.jce.spec.OzDSTPublicKeySpec;

public class KeyFactorySpi
        extends BaseKeyFactorySpi {

    /**
     * This is the only algorithm OID accepted in an encoded key, and subclasses pass their own.
     */
    private final ASN1ObjectIdentifier keyOid;

    public KeyFactorySpi() {
        this(YTObjectIdentifiers.uzdst_key_1092_2009_alg_1);
    }

    protected KeyFactorySpi(ASN1ObjectIdentifier keyOid) {
        this.keyOid = keyOid;
    }

    protected KeySpec engineGetKeySpec(
            Key key,
            Class spec)
            throws InvalidKeySpecException {
        // isAssignableFrom means a request for KeySpec.class itself also matches, so asking for
        // KeySpec with a public key returns an OzDSTPublicKeySpec.
        if (spec.isAssignableFrom(OzDSTPublicKeySpec.class) && key instanceof YTOzDSTPublicKey) {
            YTOzDSTPublicKey k = (YTOzDSTPublicKey) key;
            OzDSTPublicKeyParameterSetSpec p = k.getParameters().getPublicKeyParameters();

            // The spec takes the key values first, in the order y, z, POW, and then the set's P, Q
            // and R.
            return new OzDSTPublicKeySpec(k.getY(), k.getZ(), k.getPOW(), p.getP(), p.getQ(), p.getR());
        } else if (spec.isAssignableFrom(OzDSTPrivateKeySpec.class) && key instanceof YTOzDSTPrivateKey) {
            YTOzDSTPrivateKey k = (YTOzDSTPrivateKey) key;
            OzDSTPublicKeyParameterSetSpec p = k.getParameters().getPublicKeyParameters();

            // The private spec order is x, u, g, KEY, followed by P, Q and R.
            return new OzDSTPrivateKeySpec(k.getX(), k.getU(), k.getG(), k.getKEY(), p.getP(), p.getQ(), p.getR());
        }

        return super.engineGetKeySpec(key, spec);
    }

    protected Key engineTranslateKey(
            Key key)
            throws InvalidKeyException {
        if (key instanceof YTOzDSTPublicKey) {
            // Translation accepts only this package's key classes and returns new instances built
            // from them.
            return new YTOzDSTPublicKey((YTOzDSTPublicKey) key);
        } else if (key instanceof YTOzDSTPrivateKey) {
            return new YTOzDSTPrivateKey((YTOzDSTPrivateKey) key);
        }

        // Keys of any other class are not converted, even if they carry the same values.
        throw new InvalidKeyException("key type unknown");
    }

    protected PrivateKey engineGeneratePrivate(
            KeySpec keySpec)
            throws InvalidKeySpecException {
        if (keySpec instanceof OzDSTPrivateKeySpec) {
            return createPrivateKey((OzDSTPrivateKeySpec) keySpec);
        }

        return super.engineGeneratePrivate(keySpec);
    }

    protected PublicKey engineGeneratePublic(
            KeySpec keySpec)
            throws InvalidKeySpecException {
        if (keySpec instanceof OzDSTPublicKeySpec) {
            return createPublicKey((OzDSTPublicKeySpec) keySpec);
        }

        return super.engineGeneratePublic(keySpec);
    }

    public PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
            throws IOException {
        checkAlgorithm(keyInfo.getPrivateKeyAlgorithm().getAlgorithm());

        return createPrivateKey(keyInfo);
    }

    public PublicKey generatePublic(SubjectPublicKeyInfo keyInfo)
            throws IOException {
        checkAlgorithm(keyInfo.getAlgorithm().getAlgorithm());

        return createPublicKey(keyInfo);
    }

    private void checkAlgorithm(ASN1ObjectIdentifier algOid)
            throws IOException {
        // Any OID other than keyOid is refused with an IOException before a key object is built.
        if (!algOid.equals(keyOid)) {
            throw new IOException("algorithm identifier " + algOid + " in key not recognised");
        }
    }

    protected PrivateKey createPrivateKey(OzDSTPrivateKeySpec spec) {
        return new YTOzDSTPrivateKey(spec);
    }

    protected PublicKey createPublicKey(OzDSTPublicKeySpec spec) {
        return new YTOzDSTPublicKey(spec);
    }

    protected PrivateKey createPrivateKey(PrivateKeyInfo keyInfo)
            throws IOException {
        return new YTOzDSTPrivateKey(keyInfo);
    }

    protected PublicKey createPublicKey(SubjectPublicKeyInfo keyInfo) {
        return new YTOzDSTPublicKey(keyInfo);
    }
}

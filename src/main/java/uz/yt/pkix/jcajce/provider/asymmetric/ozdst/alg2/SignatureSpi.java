/*
 * Signs and verifies with an elliptic-curve OzDST signer over a digest of the streamed data. An
 * init call resets the digest and sets the signer's mode, and updates feed only the digest. Sign
 * or verify then finishes the digest and passes the hash to the signer. Signatures are encoded as
 * a DER SEQUENCE of the two INTEGERs r and s, and verify expects the same layout back.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg2;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DSA;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;

import uz.yt.crypt.digest.alg2.OzDSt1106Digest;
import uz.yt.crypt.engine.GOST28147Engine;
import uz.yt.pkix.crypto.signers.alg2.ECOzDSTSigner;

public class SignatureSpi
    extends java.security.SignatureSpi
{
    private Digest digest;
    private DSA signer;

    public SignatureSpi()
    {
        this(new OzDSt1106Digest(GOST28147Engine.getSBox("D-A")), new ECOzDSTSigner());
    }

    protected SignatureSpi(Digest digest, DSA signer)
    {
        this.digest = digest;
        this.signer = signer;
    }

    protected void engineInitVerify(PublicKey publicKey)
        throws InvalidKeyException
    {
        CipherParameters param = ECUtil.generatePublicKeyParameter(publicKey);

        // Resetting drops any data fed before this init, so a reused object starts its digest
        // afresh.
        digest.reset();
        signer.init(false, param);
    }

    protected void engineInitSign(PrivateKey privateKey, SecureRandom random)
        throws InvalidKeyException
    {
        CipherParameters param = ECUtil.generatePrivateKeyParameter(privateKey);

        digest.reset();
        // The random source is wrapped only when one is given; otherwise the bare key parameters
        // go to the signer.
        signer.init(true, random != null ? new ParametersWithRandom(param, random) : param);
    }

    protected void engineInitSign(PrivateKey privateKey)
        throws InvalidKeyException
    {
        engineInitSign(privateKey, null);
    }

    protected void engineUpdate(byte b)
    {
        digest.update(b);
    }

    protected void engineUpdate(byte[] b, int off, int len)
    {
        digest.update(b, off, len);
    }

    protected byte[] engineSign()
        throws SignatureException
    {
        try
        {
            BigInteger[] sig = signer.generateSignature(hash());

            return new DERSequence(new ASN1Encodable[]{ new ASN1Integer(sig[0]), new ASN1Integer(sig[1]) }).getEncoded(ASN1Encoding.DER);
        }
        catch (Exception e)
        {
            // Any failure, including one from the signer, becomes a SignatureException carrying
            // only its text.
            throw new SignatureException(e.toString());
        }
    }

    protected boolean engineVerify(byte[] sigBytes)
    {
        // The digest is finished before parsing, so it is emptied even when the signature bytes
        // turn out to be malformed.
        byte[] hash = hash();
        BigInteger r, s;

        try
        {
            // Only the first two elements are read, so a sequence with extra elements is still
            // checked on r and s alone.
            ASN1Sequence seq = ASN1Sequence.getInstance(sigBytes);

            r = ASN1Integer.getInstance(seq.getObjectAt(0)).getValue();
            s = ASN1Integer.getInstance(seq.getObjectAt(1)).getValue();
        }
        catch (Exception e)
        {
            // Malformed or short encodings give false instead of an exception.
            return false;
        }

        return signer.verifySignature(hash, r, s);
    }

    private byte[] hash()
    {
        // The buffer is sized from the digest, so the signer gets exactly one digest's worth of
        // bytes.
        byte[] hash = new byte[digest.getDigestSize()];

        digest.doFinal(hash, 0);

        return hash;
    }

    /**
     * @deprecated replaced with #engineSetParameter(java.security.spec.AlgorithmParameterSpec)
     */
    protected void engineSetParameter(String param, Object value)
    {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    /**
     * @deprecated
     */
    protected Object engineGetParameter(String param)
    {
        throw new UnsupportedOperationException("engineGetParameter unsupported");
    }
}

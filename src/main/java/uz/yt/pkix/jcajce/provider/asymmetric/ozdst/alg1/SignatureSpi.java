/*
 * Adapts a DSA-style signer, by default OzDSTSigner, to the JCA Signature engine for
 * OZDST-1092-2009-1 keys. Every update appends to an in-memory buffer, and engineSign and
 * engineVerify hand the whole buffered message to the signer in one call, then clear the buffer.
 * Each init also clears the buffer and sets up the signer for signing (true) or verifying (false),
 * using key parameters built by OzDSTUtil, so init must come before any update. Signatures travel
 * as a DER SEQUENCE of two INTEGERs, r then s.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.DSA;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import uz.yt.pkix.crypto.signers.alg1.OzDSTSigner;
import uz.yt.pkix.jcajce.provider.asymmetric.util.OzDSTUtil;

public class SignatureSpi
        extends java.security.SignatureSpi
{
    /**
     * Holds the whole message until sign or verify, so the signer never sees partial input and
     * memory grows with message length.
     */
    private final ByteArrayOutputStream message = new ByteArrayOutputStream();
    private final DSA signer;

    public SignatureSpi()
    {
        this(new OzDSTSigner());
    }

    protected SignatureSpi(DSA signer)
    {
        this.signer = signer;
    }

    protected void engineInitVerify(
            PublicKey   publicKey)
            throws InvalidKeyException
    {
        // Drops bytes left from an earlier, unfinished operation so they aren't mixed into the
        // next message.
        message.reset();
        signer.init(false, publicKeyParameter(publicKey));
    }

    protected void engineInitSign(
            PrivateKey  privateKey)
            throws InvalidKeyException
    {
        message.reset();
        signer.init(true, privateKeyParameter(privateKey));
    }

    protected AsymmetricKeyParameter publicKeyParameter(PublicKey key)
            throws InvalidKeyException
    {
        // Only this provider's key class passes; any other PublicKey, such as an EC key, fails
        // here with InvalidKeyException before the signer is touched.
        if (!(key instanceof YTOzDSTPublicKey))
        {
            throw new InvalidKeyException("can't recognise key type in OZDST signer: " + key.getClass().getName());
        }

        return OzDSTUtil.generatePublicKeyParameter((YTOzDSTPublicKey)key);
    }

    protected AsymmetricKeyParameter privateKeyParameter(PrivateKey key)
            throws InvalidKeyException
    {
        if (!(key instanceof YTOzDSTPrivateKey))
        {
            throw new InvalidKeyException("can't recognise key type in OZDST signer: " + key.getClass().getName());
        }

        return OzDSTUtil.generatePrivateKeyParameter((YTOzDSTPrivateKey)key);
    }

    protected void engineUpdate(
            byte    b)
    {
        message.write(b);
    }

    protected void engineUpdate(
            byte[]  b,
            int     off,
            int     len)
    {
        message.write(b, off, len);
    }

    protected byte[] engineSign()
            throws SignatureException
    {
        // The buffer is emptied right after signing and before encoding, so the engine is ready
        // for a new message even if encoding fails.
        BigInteger[] sig = signer.generateSignature(message.toByteArray());
        message.reset();

        try
        {
            return new DERSequence(new ASN1Encodable[] { new ASN1Integer(sig[0]), new ASN1Integer(sig[1]) }).getEncoded(ASN1Encoding.DER);
        }
        catch (IOException e)
        {
            throw new SignatureException(e.toString());
        }
    }

    protected boolean engineVerify(
            byte[]  sigBytes)
            throws SignatureException
    {
        byte[] data = message.toByteArray();
        // Cleared before decoding, so a malformed signature still leaves the engine ready for the
        // next message.
        message.reset();

        BigInteger r, s;

        try
        {
            ASN1Sequence sig = ASN1Sequence.getInstance(sigBytes);

            // The first element is r and the second is s; fewer than two elements, a non-INTEGER
            // element or bytes that aren't a sequence all land in the catch below.
            r = ASN1Integer.getInstance(sig.getObjectAt(0)).getValue();
            s = ASN1Integer.getInstance(sig.getObjectAt(1)).getValue();
        }
        catch (Exception e)
        {
            throw new SignatureException("error decoding signature bytes.");
        }

        return signer.verifySignature(data, r, s);
    }

    /**
     * @deprecated replaced with #engineSetParameter(java.security.spec.AlgorithmParameterSpec)
     */
    protected void engineSetParameter(
            String  param,
            Object  value)
    {
        throw new UnsupportedOperationException("engineSetParameter unsupported");
    }

    /**
     * @deprecated
     */
    protected Object engineGetParameter(
            String      param)
    {
        throw new UnsupportedOperationException("engineGetParameter unsupported");
    }
}

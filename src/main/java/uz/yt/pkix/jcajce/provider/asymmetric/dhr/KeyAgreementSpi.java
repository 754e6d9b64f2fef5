/*
 * Performs a single-phase agreement. engineInit stores the private KEY value and the parameters
 * from a DHRPrivateKey. engineDoPhase checks that the peer's public key uses the same P and G and
 * computes the raw result, and calcSecret turns that result into bytes. The calls must come in
 * that order, since doPhase reads x and params and calcSecret reads result.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.dhr;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.jcajce.provider.asymmetric.util.BaseAgreementSpi;
import org.bouncycastle.util.BigIntegers;

import uz.yt.pkix.jce.interfaces.DHRPrivateKey;
import uz.yt.pkix.jce.interfaces.DHRPublicKey;
import uz.yt.pkix.jce.spec.DHRParameterSpec;

/**
 * DH-R key agreement: the shared secret is the peer's POW raised to one's own KEY, mod P.
 */
public class KeyAgreementSpi
        extends BaseAgreementSpi
{
    private BigInteger x;
    private DHRParameterSpec params;
    private BigInteger result;

    public KeyAgreementSpi()
    {
        // No derivation function is passed, so the secret handed out is the bytes from calcSecret.
        super("DH-R", null);
    }

    protected void engineInit(
            Key             key,
            SecureRandom    random)
            throws InvalidKeyException
    {
        if (!(key instanceof DHRPrivateKey))
        {
            throw new InvalidKeyException("DH-R key agreement needs a DHRPrivateKey for initialisation");
        }

        this.x = ((DHRPrivateKey)key).getKEY();
        this.params = ((DHRPrivateKey)key).getDHRParams();
    }

    protected void engineInit(
            Key                     key,
            AlgorithmParameterSpec  params,
            SecureRandom            random)
            throws InvalidKeyException
    {
        // The AlgorithmParameterSpec is ignored, so the parameters always come from the private
        // key.
        engineInit(key, random);
    }

    protected Key engineDoPhase(
            Key     key,
            boolean lastPhase)
            throws InvalidKeyException
    {
        if (!(key instanceof DHRPublicKey))
        {
            throw new InvalidKeyException("DH-R key agreement doPhase requires a DHRPublicKey");
        }

        DHRParameterSpec peer = ((DHRPublicKey)key).getDHRParams();

        if (!peer.getP().equals(params.getP()) || !peer.getG().equals(params.getG()))
        {
            throw new InvalidKeyException("DHRPublicKey not for this KeyAgreement!");
        }

        this.result = ((DHRPublicKey)key).getPOW().modPow(x, params.getP());

        // No intermediate key is produced and lastPhase is not checked, so a second call simply
        // replaces result.
        return null;
    }

    protected byte[] calcSecret()
    {
        // Pads to the byte length of P so the secret has a fixed size: a 1024-bit P gives (1024 +
        // 7) / 8 = 128 bytes, keeping any leading zero bytes.
        return BigIntegers.asUnsignedByteArray((params.getP().bitLength() + 7) / 8, result);
    }
}

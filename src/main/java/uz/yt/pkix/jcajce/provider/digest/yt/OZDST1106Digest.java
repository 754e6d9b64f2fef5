/*
 * Adapts a Bouncy Castle Digest to the JCA MessageDigest API. Every update, reset and length query
 * goes straight to the wrapped digest, and the constructors only choose the name and the digest.
 */
package uz.yt.pkix.jcajce.provider.digest.yt;

import java.security.MessageDigest;

import org.bouncycastle.crypto.Digest;

import uz.yt.crypt.digest.alg2.OzDSt1106Digest;
import uz.yt.crypt.engine.GOST28147Engine;

/**
 * MessageDigest of O'z DSt 1106:2009, named as registered (BC's BCMessageDigest would name it after its engine).
 */
public class OZDST1106Digest extends MessageDigest
{
    /**
     * Holds all running hash state; each MessageDigest instance owns its own digest object.
     */
    private final Digest digest;

    public OZDST1106Digest()
    {
        this("OZDST-1106-2009-2", "D-A");
    }

    public OZDST1106Digest(String name, String sBoxName)
    {
        this(name, new OzDSt1106Digest(GOST28147Engine.getSBox(sBoxName)));
    }

    /**
     * Protected hook that lets a subclass wrap any Digest under its own name, as the O'z MSt 285
     * subclass does.
     */
    protected OZDST1106Digest(String name, Digest digest)
    {
        super(name);
        this.digest = digest;
    }

    protected void engineUpdate(byte input)
    {
        digest.update(input);
    }

    protected void engineUpdate(byte[] input, int offset, int len)
    {
        digest.update(input, offset, len);
    }

    protected byte[] engineDigest()
    {
        // By the Bouncy Castle Digest contract, doFinal also resets the digest, so the same
        // MessageDigest can hash the next message straight away.
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }

    protected void engineReset()
    {
        digest.reset();
    }

    protected int engineGetDigestLength()
    {
        return digest.getDigestSize();
    }
}

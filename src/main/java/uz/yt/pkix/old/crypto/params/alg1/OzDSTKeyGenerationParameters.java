/*
 * Pairs a SecureRandom with OzDSTParameters and sets the Bouncy Castle strength to the bit length
 * of p minus one, so a 1024-bit p gives strength 1023; null params throws NullPointerException.
 */
package uz.yt.pkix.old.crypto.params.alg1;

import java.security.SecureRandom;

import org.bouncycastle.crypto.KeyGenerationParameters;

@Deprecated
public class OzDSTKeyGenerationParameters
    extends KeyGenerationParameters
{
    private OzDSTParameters params;

    public OzDSTKeyGenerationParameters(
            SecureRandom    random,
            OzDSTParameters params)
    {
        super(random, params.getP().bitLength() - 1);
        
        this.params = params;
    }

    public OzDSTParameters getParameters()
    {
        return params;
    }
}

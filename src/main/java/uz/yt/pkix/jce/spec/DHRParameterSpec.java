/*
 * Adds one more value, R, to the standard Diffie-Hellman p and g parameters; R is stored unchecked
 * and returned exactly as given.
 */
package uz.yt.pkix.jce.spec;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;

public class DHRParameterSpec extends DHParameterSpec
{
    private BigInteger R;

    public DHRParameterSpec(BigInteger p, BigInteger g, BigInteger R)
    {
        super(p, g);
        this.R = R;
    }

    /**
     * Return R.
     *
     * @return R
     */
    public BigInteger getR()
    {
        return R;
    }

}

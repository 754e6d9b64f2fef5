/*
 * Fixes OZDST1106Digest to name "OZDST-1106-2009-2-A" with argument "D-A".
 */
package uz.yt.pkix.jcajce.provider.digest.yt;

public class OZDST1106DigestA extends OZDST1106Digest
{
    public OZDST1106DigestA()
    {
        super("OZDST-1106-2009-2-A", "D-A");
    }
}

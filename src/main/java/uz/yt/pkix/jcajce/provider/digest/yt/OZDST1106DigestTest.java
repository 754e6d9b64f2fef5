/*
 * Fixes OZDST1106Digest to name "OZDST-1106-2009-2-TEST" with argument "D-Test".
 */
package uz.yt.pkix.jcajce.provider.digest.yt;

public class OZDST1106DigestTest extends OZDST1106Digest
{
    public OZDST1106DigestTest()
    {
        super("OZDST-1106-2009-2-TEST", "D-Test");
    }
}

/*
 * Fixes OZMST285Digest to name "OZMST-285-2024-2-A" with argument "D-A".
 */
package uz.yt.pkix.jcajce.provider.digest.yt;

public class OZMST285DigestA extends OZMST285Digest
{
    public OZMST285DigestA()
    {
        super("OZMST-285-2024-2-A", "D-A");
    }
}

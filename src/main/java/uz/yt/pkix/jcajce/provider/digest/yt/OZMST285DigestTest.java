/*
 * Fixes OZMST285Digest to name "OZMST-285-2024-2-TEST" with argument "D-Test".
 */
package uz.yt.pkix.jcajce.provider.digest.yt;

public class OZMST285DigestTest extends OZMST285Digest
{
    public OZMST285DigestTest()
    {
        super("OZMST-285-2024-2-TEST", "D-Test");
    }
}

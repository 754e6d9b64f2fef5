/*
 * Deprecated alias of the YTKS-2 key store under the old package; it adds no behaviour of its own.
 */
package uz.yt.pkix.old.jcajce.provider.keystore.yt.v2;

@Deprecated
public class YTKeyStoreSpi extends uz.yt.pkix.jcajce.provider.keystore.yt.v2.YTKeyStoreSpi
{
}

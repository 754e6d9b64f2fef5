package uz.yt.pkix.old.jcajce.provider.asymmetric.dhr;

/**
 * The old "DH_R" key agreement: the same as "DH-R".
 */
@Deprecated
public class KeyAgreementSpi extends uz.yt.pkix.jcajce.provider.asymmetric.dhr.KeyAgreementSpi {
}

/*
 * Signature engine that feeds the inherited O'z DSt alg2 signature logic with the O'z MSt 285
 * digest (S-box "D-A") and the ECOzMST signer.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozmst.alg2;

import uz.yt.crypt.engine.GOST28147Engine;
import uz.yt.crypt2.digest.alg2.OzMSt285Digest;
import uz.yt.pkix.crypto.signers.alg2.ECOzMSTSigner;

public class SignatureSpi
    extends uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg2.SignatureSpi
{
    public SignatureSpi()
    {
        super(new OzMSt285Digest(GOST28147Engine.getSBox("D-A")), new ECOzMSTSigner());
    }
}

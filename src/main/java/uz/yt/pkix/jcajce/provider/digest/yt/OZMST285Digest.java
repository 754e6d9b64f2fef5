/*
 * The same MessageDigest adapter wrapping the O'z MSt 285 digest; the no-arg form uses the name
 * "OZMST-285-2024-2" and the "D-A" S-box.
 */
package uz.yt.pkix.jcajce.provider.digest.yt;

import uz.yt.crypt.engine.GOST28147Engine;
import uz.yt.crypt2.digest.alg2.OzMSt285Digest;

/**
 * MessageDigest of O'z MSt 285:2024.
 */
public class OZMST285Digest extends OZDST1106Digest
{
    public OZMST285Digest()
    {
        this("OZMST-285-2024-2", "D-A");
    }

    public OZMST285Digest(String name, String sBoxName)
    {
        super(name, new OzMSt285Digest(GOST28147Engine.getSBox(sBoxName)));
    }
}

/*
 * Base for the OzDST public and private key classes: passes the private flag to
 * AsymmetricKeyParameter and keeps the OzDSTParameters that getParameters returns unchanged.
 */
package uz.yt.pkix.old.crypto.params.alg1;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

@Deprecated
public class OzDSTKeyParameters
    extends AsymmetricKeyParameter
{
    private OzDSTParameters    params;

    public OzDSTKeyParameters(
        boolean     isPrivate,
        OzDSTParameters params)
    {
        super(isPrivate);
        
        this.params = params;
    }

    public OzDSTParameters getParameters()
    {
        return params;
    }
}

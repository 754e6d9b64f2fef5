package uz.yt.pkix.jce.interfaces;

import uz.yt.pkix.jce.spec.OzDSTPublicKeyParameterSetSpec;

/**
 * In OzDSTParameterSpec the OID getter returns null when the spec was built from parameters alone.
 */
public interface OzDSTParams
{
    /**
     * Return the public key parameter set id for this key.
     *
     * @return OID for key parameter set for key.
     */
    String getPublicKeyParamSetOID();

    /**
     * Return the actual key parameters embedded in the key.
     *
     * @return OzDSTPublicKeyParameterSetSpec for the public key.
     */
    OzDSTPublicKeyParameterSetSpec getPublicKeyParameters();
}

package uz.yt.pkix.jce.interfaces;

import java.math.BigInteger;
import java.security.PublicKey;

/**
 * Public DHR key; its parameters come from the inherited getDHRParams.
 */
public interface DHRPublicKey
    extends DHRKey, PublicKey
{
    /**
     * return the public component for this key exchange.
     *
     * @return public component.
     */
    BigInteger getPOW();
}

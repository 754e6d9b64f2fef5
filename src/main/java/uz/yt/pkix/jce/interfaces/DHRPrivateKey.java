package uz.yt.pkix.jce.interfaces;

import java.math.BigInteger;
import java.security.PrivateKey;

/**
 * Private DHR key; its parameters come from the inherited getDHRParams.
 */
public interface DHRPrivateKey
    extends DHRKey, PrivateKey
{
    /**
     * return the secret key used in this key exchange.
     *
     * @return private key component.
     */
    BigInteger getKEY();
}

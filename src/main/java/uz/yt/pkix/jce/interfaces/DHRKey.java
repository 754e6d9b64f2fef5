/*
 * Shared parent of the DHR public and private keys, exposing their parameter spec.
 */
package uz.yt.pkix.jce.interfaces;

import uz.yt.pkix.jce.spec.DHRParameterSpec;

public interface DHRKey
{
    DHRParameterSpec getDHRParams();
}

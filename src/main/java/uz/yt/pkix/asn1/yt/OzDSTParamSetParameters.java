package uz.yt.pkix.asn1.yt;

import java.math.BigInteger;

import uz.yt.pkix.jce.spec.OzDSTPublicKeyParameterSetSpec;

/**
 * A named OzDST parameter set: the primes p, q and r (with getP, getQ, getR).
 */
public class OzDSTParamSetParameters extends OzDSTPublicKeyParameterSetSpec {

    public OzDSTParamSetParameters(int keySize, BigInteger p, BigInteger q, BigInteger r) {
        super(p, q, r);
    }
}

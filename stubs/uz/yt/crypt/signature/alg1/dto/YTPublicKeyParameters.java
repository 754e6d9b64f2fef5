// Stand-in for the maker's library uz.yt.crypt: an alg 1 public key, handed on as BouncyCastle's
// GOST3410PublicKeyParameters with the base z.
package uz.yt.crypt.signature.alg1.dto;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.GOST3410Parameters;
import org.bouncycastle.crypto.params.GOST3410PublicKeyParameters;

public class YTPublicKeyParameters extends GOST3410PublicKeyParameters {
	private BigInteger dh_pow;

	public YTPublicKeyParameters(BigInteger y, BigInteger z, BigInteger dh_pow, YTParameters params) {
		super(y, new GOST3410Parameters(params.getP(), params.getQ(), z));
		this.dh_pow = dh_pow;
	}

	public BigInteger getZ() {
		return getParameters().getA();
	}

	public BigInteger getDh_pow() {
		return dh_pow;
	}
}

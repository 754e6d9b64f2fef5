// Stand-in for the maker's library uz.yt.crypt: an alg 1 private key, handed on as BouncyCastle's
// GOST3410PrivateKeyParameters with the base a = g^((p-1)/q) mod p.
package uz.yt.crypt.signature.alg1.dto;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.GOST3410Parameters;
import org.bouncycastle.crypto.params.GOST3410PrivateKeyParameters;

public class YTPrivateKeyParameters extends GOST3410PrivateKeyParameters {
	private BigInteger u;
	private BigInteger g;
	private BigInteger dh_key;

	public YTPrivateKeyParameters(BigInteger x, BigInteger u, BigInteger g, BigInteger dh_key, YTParameters params) {
		super(x, new GOST3410Parameters(params.getP(), params.getQ(),
				g.modPow(params.getP().subtract(BigInteger.ONE).divide(params.getQ()), params.getP())));
		this.u = u;
		this.g = g;
		this.dh_key = dh_key;
	}

	public BigInteger getU() {
		return u;
	}

	public BigInteger getG() {
		return g;
	}

	public BigInteger getDh_key() {
		return dh_key;
	}
}

// Stand-in for the maker's library uz.yt.crypt: O'z DSt 1092 alg 2 curve parameters, handed on as
// BouncyCastle's ECDomainParameters on an ECCurve.Fp.
package uz.yt.crypt.signature.alg2.dto;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.math.ec.ECCurve;

public class YTECParameters extends ECDomainParameters {
	public YTECParameters(BigInteger p, BigInteger a, BigInteger b, YTECPoint G, BigInteger n, BigInteger h) {
		this(new ECCurve.Fp(p, a, b, n, h), G, n, h);
	}

	private YTECParameters(ECCurve curve, YTECPoint G, BigInteger n, BigInteger h) {
		super(curve, curve.createPoint(G.getX(), G.getY()), n, h);
	}
}

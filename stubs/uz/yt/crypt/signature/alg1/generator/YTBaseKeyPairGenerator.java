// Stand-in for the maker's library uz.yt.crypt (O'z DSt 1092 alg 1 itself cannot be had): computes every key part
// for BouncyCastle's GOST3410 keys: a = g^((p-1)/q) mod p, y = a^x, z = a, u = x^-1 mod q, dh_pow = q^dh_key mod p.
package uz.yt.crypt.signature.alg1.generator;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.util.BigIntegers;

import uz.yt.crypt.signature.alg1.dto.YTKeyGenerationParameters;
import uz.yt.crypt.signature.alg1.dto.YTKeyPair;
import uz.yt.crypt.signature.alg1.dto.YTParameters;
import uz.yt.crypt.signature.alg1.dto.YTPrivateKeyParameters;
import uz.yt.crypt.signature.alg1.dto.YTPublicKeyParameters;

public class YTBaseKeyPairGenerator {
	private static final BigInteger ONE = BigInteger.ONE;
	private static final BigInteger TWO = BigInteger.valueOf(2);

	private YTParameters params;
	private SecureRandom random;

	public void init(YTKeyGenerationParameters param) {
		this.params = param.getParameters();
		this.random = param.getRandom() != null ? param.getRandom() : new SecureRandom();
	}

	public YTKeyPair generateKeyPair() {
		BigInteger p = params.getP();
		BigInteger q = params.getQ();
		BigInteger x = BigIntegers.createRandomInRange(ONE, q.subtract(ONE), random);
		BigInteger dh_key = BigIntegers.createRandomInRange(ONE, q.subtract(ONE), random);

		YTPrivateKeyParameters privateKey;
		do {
			BigInteger g = BigIntegers.createRandomInRange(TWO, p.subtract(TWO), random);
			privateKey = new YTPrivateKeyParameters(x, x.modInverse(q), g, dh_key, params);
		} while (privateKey.getParameters().getA().equals(ONE));

		BigInteger a = privateKey.getParameters().getA();
		return new YTKeyPair(new YTPublicKeyParameters(a.modPow(x, p), a, q.modPow(dh_key, p), params), privateKey);
	}
}

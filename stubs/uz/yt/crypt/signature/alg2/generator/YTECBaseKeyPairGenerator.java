// Stand-in for the maker's library uz.yt.crypt: O'z DSt 1092 alg 2 key pairs, handed on to BouncyCastle's ECKeyPairGenerator.
package uz.yt.crypt.signature.alg2.generator;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import uz.yt.crypt.signature.alg2.dto.YTECKeyGenerationParameters;
import uz.yt.crypt.signature.alg2.dto.YTECKeyPair;
import uz.yt.crypt.signature.alg2.dto.YTECParameters;
import uz.yt.crypt.signature.alg2.dto.YTECPoint;
import uz.yt.crypt.signature.alg2.dto.YTECPrivateKeyParameters;
import uz.yt.crypt.signature.alg2.dto.YTECPublicKeyParameters;

public class YTECBaseKeyPairGenerator {
	private final ECKeyPairGenerator generator = new ECKeyPairGenerator();
	private YTECParameters params;

	public void init(YTECKeyGenerationParameters param) {
		this.params = (YTECParameters) param.getDomainParameters();
		generator.init(param);
	}

	public YTECKeyPair generateKeyPair() {
		AsymmetricCipherKeyPair kp = generator.generateKeyPair();
		ECPoint q = ((ECPublicKeyParameters) kp.getPublic()).getQ();
		ECCurve c = params.getCurve();

		YTECPoint Q = new YTECPoint(q.getAffineXCoord().toBigInteger(), q.getAffineYCoord().toBigInteger(),
				c.getA().toBigInteger(), c.getB().toBigInteger(), c.getField().getCharacteristic());
		return new YTECKeyPair(new YTECPublicKeyParameters(Q, params),
				new YTECPrivateKeyParameters(((ECPrivateKeyParameters) kp.getPrivate()).getD(), params));
	}
}

/*
 * Adapts an OzDSt1092Signer to the Bouncy Castle DSA interface. init converts an OzDST private or
 * public key into the library's parameter objects and initialises the wrapped signer. Signing
 * supplies a digest callback that hashes with OzDSt1106Digest. Verification passes the message and
 * the signature values straight through.
 */
package uz.yt.pkix.crypto.signers.alg1;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DSA;
import org.bouncycastle.crypto.params.ParametersWithRandom;

import uz.yt.crypt.digest.DigestInterface;
import uz.yt.crypt.digest.alg2.OzDSt1106Digest;
import uz.yt.crypt.engine.GOST28147Engine;
import uz.yt.crypt.signature.alg1.dto.YTParameters;
import uz.yt.crypt.signature.alg1.dto.YTPrivateKeyParameters;
import uz.yt.crypt.signature.alg1.dto.YTPublicKeyParameters;
import uz.yt.crypt.signature.alg1.signer.OzDSt1092Signer;
import uz.yt.pkix.crypto.params.alg1.OzDSTKeyParameters;
import uz.yt.pkix.crypto.params.alg1.OzDSTPrivateKeyParameters;
import uz.yt.pkix.crypto.params.alg1.OzDSTPublicKeyParameters;

public class OzDSTSigner implements DSA {

	OzDSTKeyParameters key;
	OzDSt1092Signer signer = new OzDSt1092Signer();

	public void init(boolean forSigning, CipherParameters param) {
		if (forSigning) {
			// A ParametersWithRandom wrapper is unwrapped to reach the private key; a bare private
			// key is also accepted, and any other type fails the cast.
			if (param instanceof ParametersWithRandom) {
				ParametersWithRandom rParam = (ParametersWithRandom) param;

				this.key = (OzDSTPrivateKeyParameters) rParam.getParameters();
			} else {
				this.key = (OzDSTPrivateKeyParameters) param;
			}
			
			OzDSTPrivateKeyParameters prkpk = (OzDSTPrivateKeyParameters) key;
			
			YTParameters par = new YTParameters(key.getParameters().getP(), 
					key.getParameters().getQ(), key.getParameters().getR());

			YTPrivateKeyParameters pkp = new YTPrivateKeyParameters(prkpk.getX(), prkpk.getU(), prkpk.getG(), prkpk.getKEY(), par);
			signer.init(forSigning, pkp);
		} else {
			// Verification needs a bare OzDSTPublicKeyParameters; its y, z and dh_pow are passed
			// in the same order that OzDSTKeyPairGenerator reads them from the generated key.
			this.key = (OzDSTPublicKeyParameters) param;
			
			OzDSTPublicKeyParameters pubkp = (OzDSTPublicKeyParameters) key;			
			
			YTParameters par = new YTParameters(key.getParameters().getP(), 
					key.getParameters().getQ(), key.getParameters().getR());			
			
			YTPublicKeyParameters pkp = new YTPublicKeyParameters(pubkp.getY(), pubkp.getZ(), pubkp.getPOW(), par);
			signer.init(forSigning, pkp);
		}
	}

	public BigInteger[] generateSignature(byte[] message) {
		// Each callback creates a new OzDSt1106Digest, built with an S-box looked up by name, so
		// no digest state carries over between calls. The callback returns a byte array of the
		// digest's size.
		return signer.generateSignature(message, new DigestInterface() {	
			@Override
			public byte[] getDigest(byte[] data) {
				OzDSt1106Digest digest = new OzDSt1106Digest(GOST28147Engine.getSBox("D-A"));
				digest.update(data, 0, data.length);
				byte[] H = new byte[digest.getDigestSize()];				
				digest.doFinal(H, 0);				
				return H;
			}
		});		
	}

	public boolean verifySignature(byte[] message, BigInteger r, BigInteger s) {
		return signer.verifySignature(message, r, s);
	}
}

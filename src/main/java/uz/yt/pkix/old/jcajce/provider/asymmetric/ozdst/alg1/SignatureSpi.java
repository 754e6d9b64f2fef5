/*
 * Signature engine for the old alg1 keys. The inherited signature logic drives the old
 * OzDSTSigner, and this class only converts JCA keys into the signer's low-level parameters. Each
 * key's p, q and r become a fresh OzDSTParameters.
 */
package uz.yt.pkix.old.jcajce.provider.asymmetric.ozdst.alg1;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import uz.yt.pkix.jce.spec.OzDSTPublicKeyParameterSetSpec;
import uz.yt.pkix.old.crypto.params.alg1.OzDSTParameters;
import uz.yt.pkix.old.crypto.params.alg1.OzDSTPrivateKeyParameters;
import uz.yt.pkix.old.crypto.params.alg1.OzDSTPublicKeyParameters;
import uz.yt.pkix.old.crypto.signers.alg1.OzDSTSigner;
import uz.yt.pkix.old.jce.interfaces.OzDSTParams;

/**
 * OZDST_1106_2009withOZDST_1092_2009_1: the whole message goes to the old OzDSTSigner, which hashes it.
 */
@Deprecated
public class SignatureSpi extends uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1.SignatureSpi
{
	public SignatureSpi()
	{
		super(new OzDSTSigner());
	}
	
	/**
	 * Only the old YTOzDSTPublicKey is accepted; other key types, including newer-package keys,
	 * are rejected with their class name.
	 */
	protected AsymmetricKeyParameter publicKeyParameter(PublicKey key) throws InvalidKeyException
	{
		if (!(key instanceof YTOzDSTPublicKey))
		{
			throw new InvalidKeyException("can't recognise key type in OZDST signer: " + key.getClass().getName());
		}
		
		YTOzDSTPublicKey k = (YTOzDSTPublicKey) key;
		
		// The key's Y, Z and POW values go across unchanged, together with parameters rebuilt from
		// the key's parameter set.
		return new OzDSTPublicKeyParameters(k.getY(), k.getZ(), k.getPOW(), parameters(k.getParameters()));
	}
	
	/**
	 * Only the old YTOzDSTPrivateKey is accepted; its X, U, G and KEY values are copied into the
	 * signer's private parameters.
	 */
	protected AsymmetricKeyParameter privateKeyParameter(PrivateKey key) throws InvalidKeyException
	{
		if (!(key instanceof YTOzDSTPrivateKey))
		{
			throw new InvalidKeyException("can't recognise key type in OZDST signer: " + key.getClass().getName());
		}
		
		YTOzDSTPrivateKey k = (YTOzDSTPrivateKey) key;
		
		return new OzDSTPrivateKeyParameters(k.getX(), k.getU(), k.getG(), k.getKEY(), parameters(k.getParameters()));
	}
	
	/**
	 * Only the public key parameter set is used; the digest and encryption set OIDs of the key do
	 * not reach the signer.
	 */
	private static OzDSTParameters parameters(OzDSTParams params)
	{
		OzDSTPublicKeyParameterSetSpec p = params.getPublicKeyParameters();
		
		return new OzDSTParameters(p.getP(), p.getQ(), p.getR());
	}
}

/*
 * Key factory for the old OZDST 1092:2009 alg1 OID. It keeps the inherited conversion logic and
 * overrides each of the four creation hooks, so keys decoded from PrivateKeyInfo or
 * SubjectPublicKeyInfo, or built from key specs, come out as the old YTOzDST key classes.
 */
package uz.yt.pkix.old.jcajce.provider.asymmetric.ozdst.alg1;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import uz.yt.pkix.jce.spec.OzDSTPrivateKeySpec;
import uz.yt.pkix.jce.spec.OzDSTPublicKeySpec;
import uz.yt.pkix.old.asn1.yt.YTObjectIdentifiers;

/**
 * The new key factory, building the old keys under the old OID.
 */
@Deprecated
public class KeyFactorySpi extends uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1.KeyFactorySpi
{
	public KeyFactorySpi()
	{
		super(YTObjectIdentifiers.ozdst1092_2009_1);
	}
	
	protected PrivateKey createPrivateKey(PrivateKeyInfo keyInfo) throws IOException
	{
		return new YTOzDSTPrivateKey(keyInfo);
	}
	
	/**
	 * Unlike the private-key decoding hook, this one declares no IOException.
	 */
	protected PublicKey createPublicKey(SubjectPublicKeyInfo keyInfo)
	{
		return new YTOzDSTPublicKey(keyInfo);
	}
	
	protected PrivateKey createPrivateKey(OzDSTPrivateKeySpec spec)
	{
		return new YTOzDSTPrivateKey(spec);
	}
	
	protected PublicKey createPublicKey(OzDSTPublicKeySpec spec)
	{
		return new YTOzDSTPublicKey(spec);
	}
}

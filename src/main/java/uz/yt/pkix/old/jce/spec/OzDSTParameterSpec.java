package uz.yt.pkix.old.jce.spec;

import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import uz.yt.pkix.asn1.yt.OzDSTParamSetParameters;
import uz.yt.pkix.jce.spec.OzDSTPublicKeyParameterSetSpec;
import uz.yt.pkix.old.asn1.yt.OzDSTNamedParameters;
import uz.yt.pkix.old.asn1.yt.OzDSTPublicKeyAlgParameters;
import uz.yt.pkix.old.asn1.yt.YTObjectIdentifiers;
import uz.yt.pkix.old.jce.interfaces.OzDSTParams;

@Deprecated
public class OzDSTParameterSpec implements AlgorithmParameterSpec, OzDSTParams
{
	private OzDSTPublicKeyParameterSetSpec keyParameters;
	private String keyParamSetOID;
	private String digestParamSetOID;
	private String encryptionParamSetOID;
	
	/**
	 * Constructor using the OIDs (or, for the key, the name) of the parameter sets.
	 *
	 * @param keyParamSetID the object identifier or the name of the key parameter set.
	 * @param digestParamSetOID the object identifier of the digest parameter set.
	 * @param encryptionParamSetOID the object identifier of the encryption parameter set, may be null.
	 */
	public OzDSTParameterSpec(String keyParamSetID, String digestParamSetOID, String encryptionParamSetOID)
	{
		OzDSTParamSetParameters params = null;
		
		try
		{
			params = OzDSTNamedParameters.getByOID(new ASN1ObjectIdentifier(keyParamSetID));
		}
		catch (IllegalArgumentException e)
		{
			ASN1ObjectIdentifier oid = OzDSTNamedParameters.getOID(keyParamSetID);
			
			if (oid != null)
			{
				keyParamSetID = oid.getId();
				params = OzDSTNamedParameters.getByOID(oid);
			}
		}
		
		if (params == null)
		{
			throw new IllegalArgumentException("no key parameter set for passed in name/OID.");
		}
		
		this.keyParameters = new OzDSTPublicKeyParameterSetSpec(params.getP(), params.getQ(), params.getR());
		this.keyParamSetOID = keyParamSetID;
		this.digestParamSetOID = digestParamSetOID;
		this.encryptionParamSetOID = encryptionParamSetOID;
	}
	
	public OzDSTParameterSpec(String keyParamSetID)
	{
		this(keyParamSetID, YTObjectIdentifiers.ozdst1106_2009.getId(), null);
	}
	
	public OzDSTParameterSpec(OzDSTPublicKeyParameterSetSpec keyParamSpec)
	{
		this.keyParameters = keyParamSpec;
		this.digestParamSetOID = YTObjectIdentifiers.ozdst1106_2009.getId();
	}
	
	public String getPublicKeyParamSetOID()
	{
		return keyParamSetOID;
	}
	
	public OzDSTPublicKeyParameterSetSpec getPublicKeyParameters()
	{
		return keyParameters;
	}
	
	public String getDigestParamSetOID()
	{
		return digestParamSetOID;
	}
	
	public String getEncryptionParamSetOID()
	{
		return encryptionParamSetOID;
	}
	
	public boolean equals(Object o)
	{
		if (o instanceof OzDSTParameterSpec)
		{
			OzDSTParameterSpec other = (OzDSTParameterSpec) o;
			
			return keyParameters.equals(other.keyParameters)
					&& digestParamSetOID.equals(other.digestParamSetOID)
					&& (encryptionParamSetOID == other.encryptionParamSetOID
					|| (encryptionParamSetOID != null && encryptionParamSetOID.equals(other.encryptionParamSetOID)));
		}
		
		return false;
	}
	
	public int hashCode()
	{
		return keyParameters.hashCode() ^ digestParamSetOID.hashCode()
				^ (encryptionParamSetOID != null ? encryptionParamSetOID.hashCode() : 0);
	}
	
	/**
	 * Return a OzDSTParameterSpec for the parameter sets of a key.
	 *
	 * @param params the key's parameter sets.
	 * @return a OzDSTParameterSpec
	 */
	public static OzDSTParameterSpec fromPublicKeyAlg(OzDSTPublicKeyAlgParameters params)
	{
		ASN1ObjectIdentifier encryptionParamSet = params.getEncryptionParamSet();
		
		return new OzDSTParameterSpec(params.getPublicKeyParamSet().getId(), params.getDigestParamSet().getId(),
				encryptionParamSet != null ? encryptionParamSet.getId() : null);
	}
}

/*
 * Algorithm parameters for the old alg1 keys. The old OzDSTParameterSpec is converted to and from
 * its ASN.1 SEQUENCE of public key, digest and optional encryption parameter set OIDs.
 */
package uz.yt.pkix.old.jcajce.provider.asymmetric.ozdst.alg1;

import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;

import uz.yt.pkix.old.asn1.yt.OzDSTPublicKeyAlgParameters;
import uz.yt.pkix.old.jce.spec.OzDSTParameterSpec;

/**
 * The old spec, encoded with its public key, digest and (optional) encryption parameter sets.
 */
@Deprecated
public class AlgorithmParametersSpi extends uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1.AlgorithmParametersSpi
{
	public AlgorithmParametersSpi()
	{
		super(OzDSTParameterSpec.class);
	}
	
	/**
	 * Expects a spec that carries a key parameter set OID. The constructor taking only an
	 * OzDSTPublicKeyParameterSetSpec leaves that OID null, and the encryption OID is written only
	 * when it is set.
	 */
	protected ASN1Encodable encode(AlgorithmParameterSpec paramSpec)
	{
		OzDSTParameterSpec spec = (OzDSTParameterSpec) paramSpec;
		
		return new OzDSTPublicKeyAlgParameters(new ASN1ObjectIdentifier(spec.getPublicKeyParamSetOID()),
				new ASN1ObjectIdentifier(spec.getDigestParamSetOID()),
				spec.getEncryptionParamSetOID() != null ? new ASN1ObjectIdentifier(spec.getEncryptionParamSetOID()) : null);
	}
	
	/**
	 * Decoding goes back through OzDSTParameterSpec's named-parameter lookup, so only key set OIDs
	 * known there decode; any other raises IllegalArgumentException.
	 */
	protected AlgorithmParameterSpec decode(byte[] params)
	{
		return OzDSTParameterSpec.fromPublicKeyAlg(new OzDSTPublicKeyAlgParameters(ASN1Sequence.getInstance(params)));
	}
}

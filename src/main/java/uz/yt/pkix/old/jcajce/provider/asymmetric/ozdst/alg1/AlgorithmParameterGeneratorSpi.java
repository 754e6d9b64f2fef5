/*
 * Parameter generator under the old "OZDST_1092_2009_1" name that wraps each generated public key
 * parameter set in the old OzDSTParameterSpec, which adds the O'z DSt 1106 digest set OID.
 */
package uz.yt.pkix.old.jcajce.provider.asymmetric.ozdst.alg1;

import java.security.spec.AlgorithmParameterSpec;

import uz.yt.pkix.jce.spec.OzDSTPublicKeyParameterSetSpec;
import uz.yt.pkix.old.jce.spec.OzDSTParameterSpec;

@Deprecated
public class AlgorithmParameterGeneratorSpi extends uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1.AlgorithmParameterGeneratorSpi
{
	public AlgorithmParameterGeneratorSpi()
	{
		super("OZDST_1092_2009_1");
	}
	
	protected AlgorithmParameterSpec parameterSpec(OzDSTPublicKeyParameterSetSpec keyParameters)
	{
		return new OzDSTParameterSpec(keyParameters);
	}
}

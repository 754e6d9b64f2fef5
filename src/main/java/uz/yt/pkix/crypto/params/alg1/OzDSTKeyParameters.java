/*
 * Shared base for OzDST public and private keys: holds the domain parameters and, through
 * AsymmetricKeyParameter, whether the key is private.
 */
package uz.yt.pkix.crypto.params.alg1;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class OzDSTKeyParameters extends AsymmetricKeyParameter {
	private OzDSTParameters params;

	public OzDSTKeyParameters(boolean isPrivate, OzDSTParameters params) {
		super(isPrivate);
		this.params = params;
	}
	public OzDSTParameters getParameters() {
		return this.params;
	}
}

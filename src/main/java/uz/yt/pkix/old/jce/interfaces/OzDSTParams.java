package uz.yt.pkix.old.jce.interfaces;

@Deprecated
public interface OzDSTParams extends uz.yt.pkix.jce.interfaces.OzDSTParams
{
	/**
	 * Return the digest parameter set id for this key.
	 *
	 * @return OID for digest parameter set.
	 */
	String getDigestParamSetOID();
	
	/**
	 * Return the encryption parameter set id for this key.
	 *
	 * @return OID for encryption parameter set, null if there is none.
	 */
	String getEncryptionParamSetOID();
}

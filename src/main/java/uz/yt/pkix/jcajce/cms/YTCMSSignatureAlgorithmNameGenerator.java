/*
 * Extends Bouncy Castle's CMS name generator so signatures using the national Uzbek digest and
 * signature OIDs resolve to the algorithm names the YT providers register, covering current O'zDSt
 * 2009 and O'zMSt 2024 identifiers as well as older ones.
 */
package uz.yt.pkix.jcajce.cms;

import org.bouncycastle.cms.DefaultCMSSignatureAlgorithmNameGenerator;

import uz.yt.pkix.asn1.yt.YTObjectIdentifiers;

/**
 * All mappings are registered in the constructor, so every instance carries them on top of the
 * base class defaults.
 */
public class YTCMSSignatureAlgorithmNameGenerator extends DefaultCMSSignatureAlgorithmNameGenerator {
	public YTCMSSignatureAlgorithmNameGenerator() {
		super();
		// ozdst 2009
		setSigningEncryptionAlgorithmMapping(YTObjectIdentifiers.uzdst_signature_1092_2009_alg_1_with_1106_2009_alg_2_param_A, "OZDST-1092-2009-1");
		setSigningEncryptionAlgorithmMapping(YTObjectIdentifiers.uzdst_signature_1092_2009_alg_2_with_1106_2009_alg_2_param_A, "OZDST-1092-2009-2");
		setSigningDigestAlgorithmMapping(YTObjectIdentifiers.uzdst_digest_1106_2009_alg_2_param_A, "OZDST-1106-2009-2-A");

		// OZMST-286-2024-2
		setSigningEncryptionAlgorithmMapping(YTObjectIdentifiers.ozmst_signature_286_2024_alg_2_with_285_2024_alg_2_param_A, "OZMST-286-2024-2");
		setSigningDigestAlgorithmMapping(YTObjectIdentifiers.ozmst_digest_285_2024_alg_2_param_A, "OZMST-285-2024-2-A");

		// old OZDST_1092_2009_1: its SignerInfo names the digest by the old key OID, which the old provider serves as OZDST_1106_2009
		setSigningEncryptionAlgorithmMapping(uz.yt.pkix.old.asn1.yt.YTObjectIdentifiers.ozdst1106_2009_with_ozdst1092_2009_1, "OZDST_1092_2009_1");
		setSigningDigestAlgorithmMapping(uz.yt.pkix.old.asn1.yt.YTObjectIdentifiers.ozdst1092_2009_1, "OZDST_1106_2009");
	}
}

/*
 * Holds a deprecated OzDST private key as four big integers (x, u, g, dh_key) plus a parameter
 * object, and exposes it through the DHR private key interface and PKCS#12 bag attributes. A key
 * is built from a key spec, a decoded PKCS#8 PrivateKeyInfo, engine-level parameters or another
 * key. getEncoded reverses the PrivateKeyInfo path, using the same PrivateKeyUtils byte layout.
 * The parameter object is transient, so writeObject and readObject carry it by hand in a fixed
 * order that both methods must keep in step.
 */
package uz.yt.pkix.old.jcajce.provider.asymmetric.ozdst.alg1;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.jcajce.provider.asymmetric.util.PKCS12BagAttributeCarrierImpl;
import org.bouncycastle.jce.interfaces.PKCS12BagAttributeCarrier;

import uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1.PrivateKeyUtils;
import uz.yt.pkix.old.asn1.yt.OzDSTPublicKeyAlgParameters;
import uz.yt.pkix.old.asn1.yt.YTObjectIdentifiers;
import uz.yt.pkix.old.crypto.params.alg1.OzDSTPrivateKeyParameters;
import uz.yt.pkix.jce.interfaces.DHRPrivateKey;
import uz.yt.pkix.old.jce.interfaces.OzDSTParams;
import uz.yt.pkix.jce.spec.DHRParameterSpec;
import uz.yt.pkix.old.jce.spec.OzDSTParameterSpec;
import uz.yt.pkix.jce.spec.OzDSTPrivateKeySpec;
import uz.yt.pkix.jce.spec.OzDSTPublicKeyParameterSetSpec;

@Deprecated
public class YTOzDSTPrivateKey implements DHRPrivateKey, PKCS12BagAttributeCarrier
{
	static final long         serialVersionUID = 8582661527592305464L;
	
	private BigInteger        x;
	private BigInteger        u;
	private BigInteger        g;
	private BigInteger        dh_key;
	
	/**
	 * Transient: default serialization skips it, so writeObject writes it explicitly and
	 * readObject rebuilds it.
	 */
	private transient OzDSTParams ozdstSpec;
	
	/**
	 * Transient and created per instance; readObject makes a fresh, empty carrier, so bag
	 * attributes do not survive serialization.
	 */
	private transient PKCS12BagAttributeCarrier attrCarrier = new PKCS12BagAttributeCarrierImpl();
	
	/**
	 * Leaves all fields null for subclasses; getEncoded, equals, hashCode and toString dereference
	 * them, so they must be set before use.
	 */
	protected YTOzDSTPrivateKey()
	{
	}
	
	/**
	 * Shares the other key's BigInteger values and parameter object by reference; bag attributes
	 * are not carried over, because the new key gets its own empty carrier.
	 */
	YTOzDSTPrivateKey(YTOzDSTPrivateKey key)
	{
		this.x = key.getX();
		this.u = key.getU();
		this.g = key.getG();
		this.dh_key = key.getKEY();
		this.ozdstSpec = key.getParameters();
	}
	
	/**
	 * Domain parameters are built from the spec's explicit p, q and r values.
	 */
	public YTOzDSTPrivateKey(OzDSTPrivateKeySpec spec)
	{
		this.x = spec.getX();
		this.u = spec.getU();
		this.g = spec.getG();
		this.dh_key = spec.getKEY();
		ozdstSpec = new OzDSTParameterSpec(new OzDSTPublicKeyParameterSetSpec(spec.getP(), spec.getQ(), spec.getR()));
	}
	
	/**
	 * Decodes PKCS#8. The algorithm parameters must be an ASN.1 sequence, and the private key must
	 * parse to an octet string, which PrivateKeyUtils splits into x, u, g and KEY, passing 1, the
	 * same argument getEncoded uses.
	 */
	YTOzDSTPrivateKey(PrivateKeyInfo info) throws IOException
	{
		OzDSTPublicKeyAlgParameters params = new OzDSTPublicKeyAlgParameters(
				(ASN1Sequence) info.getAlgorithmId().getParameters());
		try
		{
			byte[] keyEnc = ((ASN1OctetString) info.parsePrivateKey()).getOctets();
			
			PrivateKeyUtils prku = new PrivateKeyUtils();
			prku.fromByteArray(keyEnc, 1);
			
			this.x = prku.getX();
			this.u = prku.getU();
			this.g = prku.getG();
			this.dh_key = prku.getKEY();
		}
		catch (
				@SuppressWarnings("unused")
				IOException e)
		{
			// An IOException while parsing the key octets is reported as an
			// IllegalArgumentException, and the cause is dropped.
			throw new IllegalArgumentException("invalid info structure in OZDST private key");
		}
		ozdstSpec = OzDSTParameterSpec.fromPublicKeyAlg(params);
		
	}
	
	/**
	 * Key values come from the engine parameters and domain parameters from spec; a null spec
	 * raises IllegalArgumentException.
	 */
	YTOzDSTPrivateKey(OzDSTPrivateKeyParameters params, OzDSTParameterSpec spec)
	{
		this.x = params.getX();
		this.u = params.getU();
		this.g = params.getG();
		this.dh_key = params.getKEY();
		this.ozdstSpec = spec;
		
		if (spec == null)
		{
			throw new IllegalArgumentException("spec is null");
		}
	}
	
	public String getAlgorithm()
	{
		return "OZDST_1092_2009_1";
	}
	
	public String getFormat()
	{
		return "PKCS#8";
	}
	
	/**
	 * Encodes as DER PKCS#8, with the PrivateKeyUtils bytes (argument 1) wrapped in an octet
	 * string; returns null if encoding throws IOException.
	 */
	public byte[] getEncoded()
	{
		PrivateKeyUtils prku = new PrivateKeyUtils(getKEY(), getX(), getU(), getG());
		
		byte[] keyBytes = prku.toByteArray(1);
		
		PrivateKeyInfo info;
		try
		{
			// With a named public-key parameter set, the algorithm identifier carries the
			// public-key OID, the digest OID and, when set, the encryption OID; otherwise it
			// carries only the algorithm OID, and explicit p, q and r are not written.
			if (ozdstSpec.getPublicKeyParamSetOID() != null)
			{
				
				info = new PrivateKeyInfo(new AlgorithmIdentifier(YTObjectIdentifiers.ozdst1092_2009_1,
						new OzDSTPublicKeyAlgParameters(new ASN1ObjectIdentifier(ozdstSpec.getPublicKeyParamSetOID()),
								new ASN1ObjectIdentifier(ozdstSpec.getDigestParamSetOID()),
								ozdstSpec.getEncryptionParamSetOID() != null ? new ASN1ObjectIdentifier(ozdstSpec.getEncryptionParamSetOID()) : null)),
						new DEROctetString(keyBytes));
			}
			else
			{
				info = new PrivateKeyInfo(new AlgorithmIdentifier(YTObjectIdentifiers.ozdst1092_2009_1),
						new DEROctetString(keyBytes));
			}
			
			return info.getEncoded(ASN1Encoding.DER);
		}
		catch (
				@SuppressWarnings("unused")
				IOException e)
		{
			return null;
		}
	}
	
	public OzDSTParams getParameters()
	{
		return ozdstSpec;
	}
	
	public BigInteger getX()
	{
		return x;
	}
	
	public BigInteger getU()
	{
		return u;
	}
	
	public BigInteger getG()
	{
		return g;
	}
	
	public BigInteger getKEY()
	{
		return dh_key;
	}
	
	/**
	 * Equal when the four key values, the public-key parameters and the digest OID match; the
	 * encryption OID may be null on either side, which compareObj handles.
	 */
	public boolean equals(Object o)
	{
		if (!(o instanceof YTOzDSTPrivateKey))
		{
			return false;
		}
		
		YTOzDSTPrivateKey other = (YTOzDSTPrivateKey) o;
		
		return getX().equals(other.getX())
				&& getU().equals(other.getU())
				&& getG().equals(other.getG())
				&& getKEY().equals(other.getKEY())
				&& getParameters().getPublicKeyParameters().equals(other.getParameters().getPublicKeyParameters())
				&& getParameters().getDigestParamSetOID().equals(other.getParameters().getDigestParamSetOID())
				&& compareObj(getParameters().getEncryptionParamSetOID(), other.getParameters()
						.getEncryptionParamSetOID());
	}
	
	/**
	 * Null-tolerant equality: two nulls are equal, and null against non-null is not.
	 */
	private boolean compareObj(Object o1, Object o2)
	{
		if (o1 == o2)
		{
			return true;
		}
		
		if (o1 == null)
		{
			return false;
		}
		
		return o1.equals(o2);
	}
	
	public int hashCode()
	{
		return getKEY().hashCode() ^ getG().hashCode() ^ getU().hashCode() ^ getX().hashCode()
				^ ozdstSpec.hashCode();
	}
	
	@Override
	public void setBagAttribute(ASN1ObjectIdentifier oid, ASN1Encodable attribute)
	{
		attrCarrier.setBagAttribute(oid, attribute);
	}
	
	@Override
	public ASN1Encodable getBagAttribute(ASN1ObjectIdentifier oid)
	{
		return attrCarrier.getBagAttribute(oid);
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public Enumeration getBagAttributeKeys()
	{
		return attrCarrier.getBagAttributeKeys();
	}
	
	/**
	 * Prints only the domain parameters p, q and r in hex; no private value appears.
	 */
	public String toString()
	{
		StringBuilder buf = new StringBuilder();
		String nl = System.getProperty("line.separator");
		
		buf.append("OZDST Key Parameters").append(nl);
		buf.append("            p: ").append(getParameters().getPublicKeyParameters().getP().toString(16)).append(nl);
		buf.append("            q: ").append(getParameters().getPublicKeyParameters().getQ().toString(16)).append(nl);
		buf.append("            r: ").append(getParameters().getPublicKeyParameters().getR().toString(16)).append(nl);
		
		buf.append("OZDST Private Key").append(nl);
		
		return buf.toString();
	}
	
	/**
	 * Reads exactly what writeObject wrote, in the same order: a public-key parameter-set OID,
	 * then either the digest and encryption OIDs, or, when that OID is null, p, q and r.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		
		String publicKeyParamSetOID = (String) in.readObject();
		
		if (publicKeyParamSetOID != null)
		{
			this.ozdstSpec = new OzDSTParameterSpec(publicKeyParamSetOID,
					(String) in.readObject(),
					(String) in.readObject());
		}
		else
		{
			this.ozdstSpec = new OzDSTParameterSpec(new OzDSTPublicKeyParameterSetSpec(
					(BigInteger) in.readObject(), (BigInteger) in.readObject(), (BigInteger) in.readObject()));
			
			// Skips the digest and encryption OIDs that writeObject adds after p, q and r, which
			// keeps the stream aligned.
			in.readObject();
			in.readObject();
		}
		
		this.attrCarrier = new PKCS12BagAttributeCarrierImpl();
	}
	
	/**
	 * A leading null marks the explicit-parameter form, and readObject branches on it; any change
	 * here must be matched there.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.defaultWriteObject();
		
		if (ozdstSpec.getPublicKeyParamSetOID() != null)
		{
			out.writeObject(ozdstSpec.getPublicKeyParamSetOID());
			out.writeObject(ozdstSpec.getDigestParamSetOID());
			out.writeObject(ozdstSpec.getEncryptionParamSetOID());
		}
		else
		{
			out.writeObject(null);
			
			out.writeObject(ozdstSpec.getPublicKeyParameters().getP());
			out.writeObject(ozdstSpec.getPublicKeyParameters().getQ());
			out.writeObject(ozdstSpec.getPublicKeyParameters().getR());
			
			out.writeObject(ozdstSpec.getDigestParamSetOID());
			out.writeObject(ozdstSpec.getEncryptionParamSetOID());
		}
	}
	
	/**
	 * Builds a new DHR spec from the public-key parameters' p, q and r on each call.
	 */
	public DHRParameterSpec getDHRParams()
	{
		return new DHRParameterSpec(ozdstSpec.getPublicKeyParameters().getP(), ozdstSpec.getPublicKeyParameters().getQ(), ozdstSpec.getPublicKeyParameters().getR());
	}
}

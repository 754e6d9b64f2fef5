/*
 * Holds one parameter spec of the class given at construction and converts it to and from a DER
 * structure. Encoding writes an OzDSTPublicKeyAlgParameters that holds only the parameter-set OID
 * taken from the spec. Decoding hands the parsed structure to OzDSTParameterSpec.fromPublicKeyAlg,
 * so the primes themselves never appear in the encoding. One of the init methods must run before
 * the spec is read or encoded.
 */
package uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import uz.yt.pkix.asn1.yt.OzDSTPublicKeyAlgParameters;
import uz.yt.pkix.jce.spec.OzDSTParameterSpec;

public class AlgorithmParametersSpi
        extends java.security.AlgorithmParametersSpi
{
    private final Class specClass;
    AlgorithmParameterSpec currentSpec;

    public AlgorithmParametersSpi()
    {
        this(OzDSTParameterSpec.class);
    }

    protected AlgorithmParametersSpi(Class specClass)
    {
        this.specClass = specClass;
    }

    protected boolean isASN1FormatString(String format)
    {
        // The ASN.1 name is matched exactly, so "asn.1" is not accepted here, while callers check
        // X.509 case-insensitively.
        return format == null || format.equals("ASN.1");
    }

    protected AlgorithmParameterSpec engineGetParameterSpec(
            Class paramSpec)
            throws InvalidParameterSpecException
    {
        // Only the exact spec class or the AlgorithmParameterSpec interface is served, and any
        // other class is rejected even if related to the spec class.
        if (paramSpec == specClass || paramSpec == AlgorithmParameterSpec.class)
        {
            return currentSpec;
        }

        throw new InvalidParameterSpecException("unknown parameter spec passed to OZDST parameters object.");
    }

    protected byte[] engineGetEncoded()
            throws IOException
    {
        // Before any init, currentSpec is null and this throws NullPointerException inside encode.
        return encode(currentSpec).toASN1Primitive().getEncoded(ASN1Encoding.DER);
    }

    protected byte[] engineGetEncoded(
            String format)
            throws IOException
    {
        if (isASN1FormatString(format) || format.equalsIgnoreCase("X.509"))
        {
            return engineGetEncoded();
        }

        // An unknown format gives null here, while engineInit with an unknown format throws
        // IOException.
        return null;
    }

    protected void engineInit(
            AlgorithmParameterSpec paramSpec)
            throws InvalidParameterSpecException
    {
        // isInstance is false for null, so a null spec is rejected as well.
        if (!specClass.isInstance(paramSpec))
        {
            throw new InvalidParameterSpecException(specClass.getSimpleName() + " required to initialise a OZDST algorithm parameters object");
        }

        this.currentSpec = paramSpec;
    }

    protected void engineInit(
            byte[] params)
            throws IOException
    {
        this.currentSpec = decode(params);
    }

    protected void engineInit(
            byte[] params,
            String format)
            throws IOException
    {
        if (isASN1FormatString(format) || format.equalsIgnoreCase("X.509"))
        {
            engineInit(params);
        }
        else
        {
            throw new IOException("Unknown parameter format " + format);
        }
    }

    protected ASN1Encodable encode(AlgorithmParameterSpec spec)
    {
        return new OzDSTPublicKeyAlgParameters(new ASN1ObjectIdentifier(((OzDSTParameterSpec)spec).getPublicKeyParamSetOID()));
    }

    protected AlgorithmParameterSpec decode(byte[] params)
            throws IOException
    {
        return OzDSTParameterSpec.fromPublicKeyAlg(OzDSTPublicKeyAlgParameters.getInstance(params));
    }

    protected String engineToString()
    {
        return "OZDST Parameters";
    }
}

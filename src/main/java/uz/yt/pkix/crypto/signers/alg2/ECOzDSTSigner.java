/*
 * Lets a Bouncy Castle EC key drive OzDSt1092Signer through Bouncy Castle's DSA interface. init
 * must run first. It unpacks the curve prime, coefficients, base point, order and cofactor, plus
 * either the private scalar or the public point, into YT parameter objects and initialises the
 * wrapped signer with them. generateSignature and verifySignature then reverse the message bytes
 * and delegate to that same signer instance.
 */
package uz.yt.pkix.crypto.signers.alg2;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DSA;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.math.ec.ECCurve;

import uz.yt.crypt.signature.alg2.dto.YTECParameters;
import uz.yt.crypt.signature.alg2.dto.YTECPoint;
import uz.yt.crypt.signature.alg2.dto.YTECPrivateKeyParameters;
import uz.yt.crypt.signature.alg2.dto.YTECPublicKeyParameters;
import uz.yt.crypt.signature.alg2.signer.OzDSt1092Signer;

public class ECOzDSTSigner 
    implements DSA
{
	/**
	 * Holds the key cast from the init parameters: an ECPrivateKeyParameters in signing mode, an
	 * ECPublicKeyParameters in verifying mode.
	 */
	ECKeyParameters  key;
    SecureRandom       random;
    /**
     * Created once with the adapter; every init call re-initialises this same instance rather than
     * replacing it.
     */
    OzDSt1092Signer         signer = new OzDSt1092Signer();
    
    public void init(
        boolean                     forSigning,
        CipherParameters            param)
    {
        if (forSigning)
        {
            // A ParametersWithRandom wrapper carries its own random source around the private key;
            // otherwise param must itself be the private key, or the cast throws
            // ClassCastException.
            if (param instanceof ParametersWithRandom)
            {
                ParametersWithRandom  rParam = (ParametersWithRandom)param;
                
                this.random = rParam.getRandom();
                this.key = (ECPrivateKeyParameters)rParam.getParameters();
            }
            else
            {
                this.random = new SecureRandom();
                this.key = (ECPrivateKeyParameters)param;    
            }
            // convert to YT format
            ECPrivateKeyParameters pkp = (ECPrivateKeyParameters)this.key;
            // Only prime-field curves get past this cast; any other curve type throws
            // ClassCastException. Here getQ is the field prime p, not a point.
            BigInteger p = ((ECCurve.Fp)pkp.getParameters().getCurve()).getQ();            
            BigInteger a = pkp.getParameters().getCurve().getA().toBigInteger();
            BigInteger b = pkp.getParameters().getCurve().getB().toBigInteger();
            // YTECPoint takes a, b and p as well as the affine x and y, so each converted point
            // carries its curve with it.
            BigInteger gx = pkp.getParameters().getG().getAffineXCoord().toBigInteger();
            BigInteger gy = pkp.getParameters().getG().getAffineYCoord().toBigInteger();
            BigInteger n = pkp.getParameters().getN();
            BigInteger h = pkp.getParameters().getH();
            BigInteger d = pkp.getD();
            
            YTECPrivateKeyParameters privateKeyParameters = new YTECPrivateKeyParameters(d, new YTECParameters(p,a,b, new YTECPoint(gx, gy, a, b, p), n, h));
            
            this.signer.init(forSigning, privateKeyParameters);
        }
        else
        {
            // Verifying mode expects the bare public key; a ParametersWithRandom wrapper is not
            // unwrapped here, so this cast would fail on it.
            this.key = (ECPublicKeyParameters)param;
            // convert to YT format
            ECPublicKeyParameters pkp = (ECPublicKeyParameters)this.key;
            BigInteger p = ((ECCurve.Fp)pkp.getParameters().getCurve()).getQ();            
            BigInteger a = pkp.getParameters().getCurve().getA().toBigInteger();
            BigInteger b = pkp.getParameters().getCurve().getB().toBigInteger();
            BigInteger gx = pkp.getParameters().getG().getAffineXCoord().toBigInteger();
            BigInteger gy = pkp.getParameters().getG().getAffineYCoord().toBigInteger();
            BigInteger n = pkp.getParameters().getN();
            BigInteger h = pkp.getParameters().getH();
            BigInteger qx = pkp.getQ().getAffineXCoord().toBigInteger();
            BigInteger qy = pkp.getQ().getAffineYCoord().toBigInteger();
            YTECPublicKeyParameters publicKeyParameters = new YTECPublicKeyParameters(new YTECPoint(qx, qy, a, b, p), new YTECParameters(p, a, b, new YTECPoint(gx, gy, a, b, p), n, h));
            
            this.signer.init(forSigning, publicKeyParameters);
        }
    }

    /**
     * generate a signature for the given message using the key we were
     * initialised with.
     *
     * @param message the message that will be verified later.
     * @return the signature values computed by the underlying signer
     */
    public BigInteger[] generateSignature(byte[] message)
    {
    	// reverse the byte order of the message
        byte[] mRev = new byte[message.length];
        
        // Copies the message back to front, e.g. bytes {1, 2, 3} become {3, 2, 1}, leaving the
        // caller's array unchanged; an empty message yields an empty array and a null one throws
        // NullPointerException.
        for (int i = 0; i != mRev.length; i++)
        {
            mRev[i] = message[mRev.length - 1 - i];
        }
        
        return signer.generateSignature(mRev);
    }

    /**
     * return true if the value r and s represent a signature for
     * the passed in message.
     */
    public boolean verifySignature(
        byte[]      message,
        BigInteger  r,
        BigInteger  s)
    {
        // Reverses exactly as generateSignature does; if only one side reordered, a genuine
        // signature would be checked against different bytes.
        byte[] mRev = new byte[message.length];
        
        for (int i = 0; i != mRev.length; i++)
        {
            mRev[i] = message[mRev.length - 1 - i];
        }
        
        return signer.verifySignature(mRev, r, s);
    }
}

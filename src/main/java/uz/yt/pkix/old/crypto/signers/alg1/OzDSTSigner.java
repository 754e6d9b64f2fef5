package uz.yt.pkix.old.crypto.signers.alg1;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DSA;
import org.bouncycastle.crypto.params.ParametersWithRandom;

import uz.yt.crypt.digest.DigestInterface;
import uz.yt.crypt.digest.alg2.OzDSt1106Digest;
import uz.yt.crypt.engine.GOST28147Engine;
import uz.yt.crypt.signature.alg1.dto.YTParameters;
import uz.yt.crypt.signature.alg1.dto.YTPrivateKeyParameters;
import uz.yt.crypt.signature.alg1.dto.YTPublicKeyParameters;
import uz.yt.crypt.signature.alg1.signer.OzDSt1092Signer;
import uz.yt.pkix.old.crypto.params.alg1.OzDSTKeyParameters;
import uz.yt.pkix.old.crypto.params.alg1.OzDSTPrivateKeyParameters;
import uz.yt.pkix.old.crypto.params.alg1.OzDSTPublicKeyParameters;

/**
 * Bouncy Castle DSA wrapper over OzDSt1092Signer. init converts the OzDST key parameters into the
 * YT forms the inner signer takes.
 */
@Deprecated
public class OzDSTSigner implements DSA {

    OzDSTKeyParameters key;
    
    OzDSt1092Signer signer = new OzDSt1092Signer();
    
    /**
     * Initialize the signer for signing or verification.
     *
     * @param forSigning  true if for signing, false otherwise
     * @param param  necessary parameters.
     */
    @Override
    public void init(boolean forSigning, CipherParameters param) {
        if (forSigning) {
            // A ParametersWithRandom is unwrapped, but its SecureRandom is not passed to the inner
            // signer; only the key goes on.
            if (param instanceof ParametersWithRandom) {
                ParametersWithRandom rParam = (ParametersWithRandom) param;
                key = (OzDSTPrivateKeyParameters) rParam.getParameters();
            } else {
                // A public key or any other parameter type throws ClassCastException here.
                key = (OzDSTPrivateKeyParameters) param;
            }
            OzDSTPrivateKeyParameters prkpk = (OzDSTPrivateKeyParameters) key;
            YTParameters par = new YTParameters(
                    key.getParameters().getP(), 
                    key.getParameters().getQ(), 
                    key.getParameters().getR());
            YTPrivateKeyParameters pkp = new YTPrivateKeyParameters(
                    prkpk.getX(), 
                    prkpk.getU(), 
                    prkpk.getG(), 
                    prkpk.getKEY(), 
                    par);
            
            signer.init(forSigning, pkp);
            
        } else {
            // Verification expects the bare public key. A ParametersWithRandom wrapper is not
            // unwrapped, so it fails this cast.
            key = (OzDSTPublicKeyParameters) param;
            OzDSTPublicKeyParameters pubkp = (OzDSTPublicKeyParameters) key;
            YTParameters par = new YTParameters(
                    key.getParameters().getP(), 
                    key.getParameters().getQ(), 
                    key.getParameters().getR());
            YTPublicKeyParameters pkp = new YTPublicKeyParameters(
                    pubkp.getY(), 
                    pubkp.getZ(), 
                    pubkp.getPOW(), 
                    par);
            
            signer.init(forSigning, pkp);
            
        }
    }

    /**
     * Generate a signature for the given message.
     *
     * @return a signature for the passed in message
     */
    @Override
    public BigInteger[] generateSignature(byte[] message) {
        // The message is hashed with OzDSt1106Digest using the "D-A" S-box. A fresh digest per
        // call keeps calls independent of each other.
        return signer.generateSignature(message, new DigestInterface() {
            @Override
            public byte[] getDigest(byte[] data) {
                OzDSt1106Digest digest = new OzDSt1106Digest(
                        GOST28147Engine.getSBox("D-A"));
                
                digest.update(data, 0, data.length);
                byte[] H = new byte[digest.getDigestSize()];
                digest.doFinal(H, 0);
                return H;
            }
        });
    }

    /**
     * return true if the signature represented by r and s is a valid signature for the passed in message for use with the given public
     * key.
     *
     * @param message the message that was supposed to have been signed.
     * @param r       the r signature value.
     * @param s       the s signature value.
     */
    @Override
    public boolean verifySignature(byte[] message, BigInteger r, BigInteger s) 
    {
        // Only meaningful after init(false, ...); r and s are passed through unchanged.
        return signer.verifySignature(message, r, s);        
    }

}

package uz.yt.pkix.jcajce.provider.asymmetric.ozdst.alg1;

import java.io.IOException;
import java.math.BigInteger;

/**
 * Packs the parts of an OZDST-1092-2009-1 private key into the bytes of its OCTET STRING and reads them back:
 * DER SEQUENCE { INTEGER version, INTEGER KEY, INTEGER x, INTEGER u, INTEGER g }.
 */
public class PrivateKeyUtils {
    private BigInteger KEY;
    private BigInteger x;
    private BigInteger u;
    private BigInteger g;

    public PrivateKeyUtils(BigInteger KEY, BigInteger x, BigInteger u, BigInteger g) {
        this.KEY = KEY;
        this.x = x;
        this.u = u;
        this.g = g;
    }

    public PrivateKeyUtils() {
    }

    public byte[] toByteArray(int version) {
        return PublicKeyUtils.encode(version, KEY, x, u, g);
    }

    public void fromByteArray(byte[] enc, int version) throws IOException {
        BigInteger[] parts = PublicKeyUtils.decode(enc, version, 4);
        this.KEY = parts[0];
        this.x = parts[1];
        this.u = parts[2];
        this.g = parts[3];
    }

    public BigInteger getKEY() {
        return KEY;
    }

    public BigInteger getX() {
        return x;
    }

    public BigInteger getU() {
        return u;
    }

    public BigInteger getG() {
        return g;
    }
}

// Stand-in for the maker's library uz.yt.crypt: BouncyCastle's GOST28147Engine (getSBox).
package uz.yt.crypt.engine;

public class GOST28147Engine extends org.bouncycastle.crypto.engines.GOST28147Engine {
}

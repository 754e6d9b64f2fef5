// Stand-in for the maker's library uz.yt.crypt: the digest the alg 1 signer signs over.
package uz.yt.crypt.digest;

public interface DigestInterface {
	byte[] getDigest(byte[] data);
}

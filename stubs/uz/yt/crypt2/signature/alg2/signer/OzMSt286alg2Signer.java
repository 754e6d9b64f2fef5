// Stand-in for the maker's library uz.yt.crypt2 (O'z MSt 286 alg 2): the uz.yt.crypt one, which hands on to BouncyCastle's ECGOST3410Signer.
package uz.yt.crypt2.signature.alg2.signer;

public class OzMSt286alg2Signer extends uz.yt.crypt.signature.alg2.signer.OzDSt1092Signer {
}

/*
 * In-memory key store kept in an alias-keyed table and written to or read from one DER structure.
 * Private keys are encrypted per entry with their own password when set, and they stay encrypted
 * in memory. Only engineGetKey decrypts them. The store password only keys the whole-file MAC,
 * computed in engineStore and checked in engineLoad before any entry is parsed. Both ciphers and
 * the MAC take their keys from PBKDF2 over an O'z DSt 1106 HMac with a fresh 16-byte random salt.
 */
package uz.yt.pkix.jcajce.provider.keystore.yt.v2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.PBEParametersGenerator;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.jcajce.provider.asymmetric.x509.CertificateFactory;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.io.Streams;

import uz.yt.crypt.digest.alg2.OzDSt1106Digest;
import uz.yt.crypt.engine.GOST28147Engine;
import uz.yt.pkix.asn1.yt.YTObjectIdentifiers;

/**
 * YTKS-2 key store, one DER structure:
 * <pre>
 * YTKS2 ::= SEQUENCE { version INTEGER (2), entries SEQUENCE OF Entry, macSalt OCTET STRING, mac OCTET STRING }
 * Entry ::= SEQUENCE { alias UTF8String, creationDate INTEGER (ms), chain SEQUENCE OF OCTET STRING (X.509 certificates),
 *                      key EncryptedPrivateKeyInfo OPTIONAL (YT_YTKS2_ENCRYPTED_PRIVATE_KEY, params: salt OCTET STRING) }
 * </pre>
 * Keys: GOST 28147 CBC/PKCS7 under a PBKDF2 (HMac O'z DSt 1106) key and IV from the entry password;
 * mac: HMac O'z DSt 1106 under a PBKDF2 key from the store password, over SEQUENCE { version, entries, macSalt }.
 */
public class YTKeyStoreSpi extends KeyStoreSpi {

    /**
     * Written as the first element of the file and covered by the MAC.
     */
    private static final int VERSION = 2;
    /**
     * PBKDF2 iteration count shared by entry encryption and the MAC; changing it makes existing
     * stores fail the MAC and keys fail to decrypt.
     */
    private static final int ITERATIONS = 1024;

    /**
     * Hashtable gives no iteration order, so engineStore may write the entries in any order;
     * loading does not depend on that order.
     */
    private final Hashtable<String, Entry> entries = new Hashtable<String, Entry>();
    private final CertificateFactory certFactory = new CertificateFactory();

    /**
     * Immutable record of one alias; a key entry and a certificate entry differ only in whether
     * key is null.
     */
    private static class Entry {
        final Date date;
        final Certificate[] chain;
        final EncryptedPrivateKeyInfo key;   /* null for a certificate entry */

        Entry(Date date, Certificate[] chain, EncryptedPrivateKeyInfo key) {
            this.date = date;
            this.chain = chain;
            this.key = key;
        }
    }

    public Key engineGetKey(String alias, char[] password) throws UnrecoverableKeyException {
        Entry entry = entries.get(alias);
        // Certificate entries have no key, so they return null just like unknown aliases.
        if (entry == null || entry.key == null) {
            return null;
        }
        try {
            // The entry's salt lives in the encryption AlgorithmIdentifier parameters, where
            // engineSetKeyEntry put it.
            byte[] salt = ASN1OctetString.getInstance(entry.key.getEncryptionAlgorithm().getParameters()).getOctets();
            // The decrypted bytes must parse as a PrivateKeyInfo. A wrong password usually fails
            // the padding check in cipher, and any bytes that do pass are rejected by the parse;
            // both failures land in the catch below.
            return BouncyCastleProvider.getPrivateKey(PrivateKeyInfo.getInstance(cipher(false, password, salt, entry.key.getEncryptedData())));
        } catch (Exception e) {
            // Any failure, bad padding or unparsable key, is reported as an unrecoverable key with
            // the cause's message.
            throw new UnrecoverableKeyException("cannot recover key of " + alias + ": " + e.getMessage());
        }
    }

    public Certificate[] engineGetCertificateChain(String alias) {
        Entry entry = entries.get(alias);
        // Only key entries expose their chain; a certificate entry returns null here, though its
        // single certificate is available through engineGetCertificate.
        return entry == null || entry.key == null ? null : entry.chain;
    }

    public Certificate engineGetCertificate(String alias) {
        Entry entry = entries.get(alias);
        // Expects every entry's chain to hold at least one certificate, since index 0 is read
        // directly.
        return entry == null ? null : entry.chain[0];
    }

    public Date engineGetCreationDate(String alias) {
        Entry entry = entries.get(alias);
        return entry == null ? null : entry.date;
    }

    /**
     * The key's getEncoded() bytes are encrypted as they are, so they must be a PrivateKeyInfo
     * encoding for engineGetKey to read them back. The chain array is stored by reference, and an
     * existing alias is replaced.
     */
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
        // A fresh salt per call gives each entry its own derived key and IV, even under the same
        // password.
        byte[] salt = salt();
        try {
            // The salt is kept as the algorithm parameters so decryption can derive the same key
            // and IV later.
            entries.put(alias, new Entry(new Date(), chain, new EncryptedPrivateKeyInfo(
                    new AlgorithmIdentifier(YTObjectIdentifiers.YT_YTKS2_ENCRYPTED_PRIVATE_KEY, new DEROctetString(salt)),
                    cipher(true, password, salt, key.getEncoded()))));
        } catch (InvalidCipherTextException e) {
            throw new KeyStoreException(e);
        }
    }

    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        // Pre-encrypted keys are refused every time, because the salt and password needed to read
        // them would be unknown.
        throw new KeyStoreException("YTKS-2 stores only keys given with their entry password");
    }

    public void engineSetCertificateEntry(String alias, Certificate cert) {
        // Stored as a one-certificate chain with a null key, which engineIsCertificateEntry relies
        // on.
        entries.put(alias, new Entry(new Date(), new Certificate[]{cert}, null));
    }

    public void engineDeleteEntry(String alias) {
        entries.remove(alias);
    }

    public Enumeration<String> engineAliases() {
        return entries.keys();
    }

    public boolean engineContainsAlias(String alias) {
        return entries.containsKey(alias);
    }

    public int engineSize() {
        return entries.size();
    }

    public boolean engineIsKeyEntry(String alias) {
        Entry entry = entries.get(alias);
        return entry != null && entry.key != null;
    }

    public boolean engineIsCertificateEntry(String alias) {
        Entry entry = entries.get(alias);
        return entry != null && entry.key == null;
    }

    public String engineGetCertificateAlias(Certificate cert) {
        for (Map.Entry<String, Entry> e : entries.entrySet()) {
            // Compares only the first certificate of each chain, across both kinds of entry. If
            // several aliases match, which one is returned depends on Hashtable order.
            if (e.getValue().chain[0].equals(cert)) {
                return e.getKey();
            }
        }
        return null;
    }

    /**
     * Key entries are written in their stored encrypted form, so entry passwords are not needed
     * here; password only keys the MAC.
     */
    public void engineStore(OutputStream out, char[] password) throws IOException, CertificateException {
        ASN1EncodableVector list = new ASN1EncodableVector();
        for (Map.Entry<String, Entry> e : entries.entrySet()) {
            Entry entry = e.getValue();
            ASN1EncodableVector chain = new ASN1EncodableVector();
            for (Certificate cert : entry.chain) {
                chain.add(new DEROctetString(cert.getEncoded()));
            }
            ASN1EncodableVector v = new ASN1EncodableVector();
            v.add(new DERUTF8String(e.getKey()));
            // Creation time is written in milliseconds as an INTEGER and read back with longValue
            // in engineLoad.
            v.add(new ASN1Integer(entry.date.getTime()));
            v.add(new DERSequence(chain));
            // The optional fourth element is how engineLoad tells key entries from certificate
            // entries (size > 3).
            if (entry.key != null) {
                v.add(entry.key);
            }
            list.add(new DERSequence(v));
        }
        // A new MAC salt on every store, so two writes of the same store produce different MAC
        // keys and values.
        ASN1Encodable[] body = {new ASN1Integer(VERSION), new DERSequence(list), new DEROctetString(salt())};
        // The MAC covers SEQUENCE { version, entries, macSalt }, the same three elements
        // engineLoad re-encodes to check it.
        out.write(new DERSequence(new ASN1Encodable[]{body[0], body[1], body[2], new DEROctetString(mac(password, body))}).getEncoded());
    }

    public void engineLoad(InputStream in, char[] password) throws IOException, CertificateException {
        // Cleared before reading. A failed MAC check therefore leaves the store empty, and a parse
        // failure inside the entry loop leaves only the entries read so far.
        entries.clear();
        if (in == null) {
            // A null stream gives an empty store, the usual way to start a new key store.
            return;
        }
        try {
            ASN1Sequence file = ASN1Sequence.getInstance(ASN1Primitive.fromByteArray(Streams.readAll(in)));
            // Re-encoding these parsed elements as DER reproduces the bytes that engineStore
            // hashed, since it wrote them as DER.
            ASN1Encodable[] body = {file.getObjectAt(0), file.getObjectAt(1), file.getObjectAt(2)};
            // The comparison runs in constant time. The MAC is checked before any entry is parsed,
            // so a wrong store password stops the load with no certificates decoded.
            if (!Arrays.constantTimeAreEqual(mac(password, body), ASN1OctetString.getInstance(file.getObjectAt(3)).getOctets())) {
                // Thrown as IOException inside the try, so it is not caught by the
                // RuntimeException handler below and keeps its message.
                throw new IOException("YTKS-2 integrity check failed: wrong password or damaged store");
            }
            for (ASN1Encodable o : ASN1Sequence.getInstance(body[1]).toArray()) {
                ASN1Sequence e = ASN1Sequence.getInstance(o);
                ASN1Sequence chain = ASN1Sequence.getInstance(e.getObjectAt(2));
                Certificate[] certs = new Certificate[chain.size()];
                for (int i = 0; i != certs.length; i++) {
                    certs[i] = certFactory.engineGenerateCertificate(
                            new ByteArrayInputStream(ASN1OctetString.getInstance(chain.getObjectAt(i)).getOctets()));
                }
                // Entry layout is alias, date, chain and optional key; a missing fourth element
                // makes the entry a certificate entry.
                entries.put(DERUTF8String.getInstance(e.getObjectAt(0)).getString(), new Entry(
                        new Date(ASN1Integer.getInstance(e.getObjectAt(1)).getValue().longValue()), certs,
                        e.size() > 3 ? EncryptedPrivateKeyInfo.getInstance(e.getObjectAt(3)) : null));
            }
        } catch (RuntimeException e) {
            // ASN.1 casts, parse failures and out-of-range element reads are runtime exceptions,
            // reported as a damaged store; CertificateException from the factory passes through
            // unchanged.
            throw new IOException("YTKS-2 store damaged: " + e.getMessage(), e);
        }
    }

    /**
     * 16 random bytes, used both as the per-entry encryption salt and as the MAC salt.
     */
    private static byte[] salt() {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return salt;
    }

    private static PKCS5S2ParametersGenerator pbkdf2(char[] password, byte[] salt) {
        PKCS5S2ParametersGenerator gen = new PKCS5S2ParametersGenerator(new OzDSt1106Digest(GOST28147Engine.getSBox("D-A")));
        // The password becomes UTF-8 bytes before derivation, so non-ASCII passwords give the same
        // key on every platform.
        gen.init(PBEParametersGenerator.PKCS5PasswordToUTF8Bytes(password), salt, ITERATIONS);
        return gen;
    }

    private static byte[] cipher(boolean encrypt, char[] password, byte[] salt, byte[] data) throws InvalidCipherTextException {
        BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new org.bouncycastle.crypto.engines.GOST28147Engine()));
        // 256 + 64 bits are derived, 40 bytes of PBKDF2 output: the first 32 bytes key GOST 28147
        // and the last 8 are the CBC IV, one 64-bit block.
        cipher.init(encrypt, pbkdf2(password, salt).generateDerivedParameters(256, 64));
        // An upper bound on the output. Encrypting 100 bytes needs 104, and encrypting 104 needs
        // 112, since PKCS7 always adds 1 to 8 bytes.
        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int len = cipher.processBytes(data, 0, data.length, out, 0);
        // The buffer is trimmed to the real length. Decrypting 112 bytes made from 104:
        // processBytes returns 104 and keeps the last block, doFinal strips its 8 pad bytes and
        // returns 0, so 104 bytes are returned.
        return Arrays.copyOf(out, len + cipher.doFinal(out, len));
    }

    private static byte[] mac(char[] password, ASN1Encodable[] body) throws IOException {
        HMac mac = new HMac(new OzDSt1106Digest(GOST28147Engine.getSBox("D-A")));
        // The MAC key is 256 bits derived from the store password and the macSalt element,
        // body[2], so storing and loading derive the same key from the file itself.
        mac.init(pbkdf2(password, ASN1OctetString.getInstance(body[2]).getOctets()).generateDerivedMacParameters(256));
        byte[] data = new DERSequence(body).getEncoded();
        mac.update(data, 0, data.length);
        byte[] out = new byte[mac.getMacSize()];
        mac.doFinal(out, 0);
        return out;
    }
}

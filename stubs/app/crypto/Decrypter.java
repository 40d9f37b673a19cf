// Stand-in for zip4j Decrypter: decrypts a run of an entry's bytes in place.
package app.crypto;

import app.failure.CipherException;

public interface Decrypter {
    int decryptBytes(byte[] data, int offset, int length) throws CipherException;
}

// Stand-in for zip4j ZipException: a failure while decrypting an archive entry.
package app.failure;

import java.io.IOException;

public class CipherException extends IOException {
    public CipherException(String message) {
        super(message);
    }
}

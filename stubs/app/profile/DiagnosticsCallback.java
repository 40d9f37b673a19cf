// Stand-in for androidx profileinstaller ProfileInstaller.DiagnosticsCallback.
package app.profile;

import java.io.Serializable;

public interface DiagnosticsCallback {
    void reportResult(int code, Serializable data);

    void logCompressedProfile();
}

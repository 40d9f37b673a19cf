package download;

import app.work.CallbackAdapter;

/** One download: mode and flags as the caller sets them, and the adapter that takes the bytes. */
public final class DownloadRequest {
    public int mode;
    public int flags;
    public CallbackAdapter callback;
}

package app.callback;

import android.util.Log;

import app.work.CallbackAdapter;

import appconfig.VersionUpdateHandler;

import com.google.android.gms.internal.ads.Xe;

/**
 * A failed update result: reason 0 no data or no target path, 1 the file is not the expected
 * archive, 2 the archive could not be read or extracted. Each ends as a failed version result.
 */
public final class ResultTask implements Runnable {
    public final CallbackAdapter adapter;
    public final int reason;

    public ResultTask(CallbackAdapter adapter, int reason) {
        this.adapter = adapter;
        this.reason = reason;
    }

    @Override
    public void run() {
        Log.w("TTTTT", "update not installed, reason " + this.reason);
        ((VersionUpdateHandler) ((Xe) this.adapter.target).l).onVersionResult(false);
    }
}

/*
 * Runs background work picked by kind, and only kind 12 does anything. It fetches the update
 * server's version document with a blocking HTTP GET, so it must run off the main thread, parses
 * it as JSON and passes the result to the UpdateResultHandler given as target. A non-200 answer, a
 * network or parse error, or a missing version all end in handleResult(false, null, null, null,
 * null).
 */
package jobs;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import appconfig.UpdateResultHandler;

import com.ant.twbus.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** Background jobs chosen by kind; 12 reads the update server's version document. */
public final class JobRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public JobRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The version document's address: prefs config server_url, else the built-in setting. */
    private static String serverUrl(Activity activity) {
        return activity.getSharedPreferences("config", Context.MODE_PRIVATE).getString("server_url", activity.getString(R.string.update_server_url));
    }

    /** Reads the whole body of a GET; null unless the server answers 200. */
    private static byte[] get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A timeout throws an IOException, which run logs and treats as a failed check.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Any other status gives null, and run handles that like a missing document.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            // Runs on every path, including the early null return and a failed read.
            connection.disconnect();
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 12: {
                UpdateResultHandler handler = (UpdateResultHandler) this.target;
                JSONObject document = null;
                try {
                    byte[] body = get(serverUrl(handler.activity));
                    if (body != null) {
                        document = new JSONObject(new String(body, StandardCharsets.UTF_8));
                    }
                } catch (IOException | JSONException e) {
                    Log.w("TTTTT", "version check failed: " + e);
                }
                // An empty or absent version counts as failure, so {"date":"x"} reports false.
                // With a version, the other fields come through optString, so a missing one
                // arrives as an empty string.
                String version = document == null ? "" : document.optString("version");
                if (version.length() == 0) {
                    handler.handleResult(false, null, null, null, null);
                } else {
                    handler.handleResult(true, version, document.optString("date"), document.optString("release_url"), document.optString("debug_url"));
                }
                break;
            }
            default:
                break;
        }
    }
}

package worker;

import android.util.Log;

import app.task.BackgroundTask;

import download.DownloadRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Background transfers chosen by kind; 16 downloads url into memory, shows the percentage as it
 * goes and hands the bytes to the request's adapter.
 */
public final class TaskRunnable implements Runnable {
    public final DownloadRequest request;
    public final int kind;
    public final String url;

    public TaskRunnable(DownloadRequest request, int kind, String url) {
        this.request = request;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 16: {
                byte[] data = null;
                try {
                    data = download();
                } catch (IOException e) {
                    Log.w("TTTTT", "download failed: " + e);
                }
                this.request.callback.writeFileAndExtract(data != null, data);
                break;
            }
            default:
                break;
        }
    }

    /** The body of a 200 answer, or null; progress is shown at every further 10 %. */
    private byte[] download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            long total = connection.getContentLengthLong();
            long start = System.currentTimeMillis();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int shown = -10;
            try (InputStream in = connection.getInputStream()) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    if (total > 0) {
                        int percent = (int) (out.size() * 100L / total);
                        if (percent >= shown + 10) {
                            shown = percent;
                            new BackgroundTask(this.request.callback, start, System.currentTimeMillis() - start, percent).run();
                        }
                    }
                }
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}

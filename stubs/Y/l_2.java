// Stand-in for the emoji2 loader callback (obfuscated Y.l): passes a failure on, then shuts the loader's executor down.
package Y;

import app.icons.IconCallback;

import java.util.concurrent.ThreadPoolExecutor;

public class l_2 extends IconCallback {
    private final IconCallback callback;
    private final ThreadPoolExecutor executor;

    public l_2(IconCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void w(Throwable throwable) {
        try {
            callback.w(throwable);
        } finally {
            executor.shutdown();
        }
    }
}

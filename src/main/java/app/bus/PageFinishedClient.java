/*
 * A WebViewClient whose page-finished callback switches on the mode fixed at construction. Both
 * handled modes, 0 and 1, return at once, so a finished page triggers no action.
 */
package app.bus;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PageFinishedClient extends WebViewClient {
    public final int mode;

    public PageFinishedClient(int mode) {
        this.mode = mode;
    }

    private final void onPageStart(WebView view, String url) {
    }

    private final void onPageEnd(WebView view, String url) {
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (this.mode) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
        }
    }
}

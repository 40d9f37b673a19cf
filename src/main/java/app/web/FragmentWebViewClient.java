/*
 * Closes the favourite-blocks fragment's loading dialog when its web page finishes loading, but
 * only for kind 1; other kinds do nothing.
 */
package app.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.bus.FavoriteBlockFragment;

/**
 * Kind 1: closes the favourite-blocks page's loading dialog once its page has finished loading.
 */
public final class FragmentWebViewClient extends WebViewClient {

    public final int kind;
    public final Object owner;

    public FragmentWebViewClient(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (kind == 1) {
            FavoriteBlockFragment fragment = (FavoriteBlockFragment) owner;
            // These checks let a page that finishes more than once, or before any dialog exists,
            // pass without touching a dialog.
            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) fragment.progressDialog.dismiss();
        }
    }
}

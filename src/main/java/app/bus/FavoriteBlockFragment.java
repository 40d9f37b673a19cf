/*
 * Hosts a WebView that loads a favorite-blocks page from the app's assets. A progress dialog is
 * shown while a background thread runs a DispatchRunnable that is given this fragment. The page
 * calls back into the app through a FavoriteBridge registered as Android_JSInterface. Through that
 * bridge the page reads this fragment's data field and writes favorite flags and colors to the
 * database. The fields are public so the bridge and other classes that are handed this fragment
 * can read and set them.
 */
package app.bus;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import java.util.Locale;

import org.json.JSONArray;

import navigation.App;
import app.tasks.DispatchRunnable;
import app.web.FragmentWebViewClient;
import base.BaseFragment;

public class FavoriteBlockFragment extends BaseFragment {
    /**
     * True when the default locale's three-letter country code is TWN; it is read once at
     * construction, so a later locale change is not seen.
     */
    public final boolean isTaiwan = Locale.getDefault().getISO3Country().equals("TWN");
    public JSONArray blockList = null;
    public WebView webView = null;
    public ImageView imageView = null;
    /**
     * Returned to the page unchanged by the bridge's getData; it stays an empty string until
     * something assigns it.
     */
    public String data = "";
    /**
     * Created and shown in onCreateView; dismissing it is left to code outside this class.
     */
    public ProgressDialog progressDialog = null;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu) {
        // Only the fragment currently shown in the container may clear the menu
        if (App.instance.activity.getFragmentManager().findFragmentById(2131231085) != this) {
            return;
        }
        menu.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        onCreate(savedInstanceState);
        View view = layoutInflater.inflate(2131427383, container, false);
        initUi();
        Resources resources = getActivity().getResources();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(resources.getString(2131755030));
        progressDialog.setCanceledOnTouchOutside(false);
        // Because touches outside the dialog cannot cancel it, it stays up until code dismisses
        // it.
        progressDialog.show();

        // The background work starts before imageView and webView are assigned below, so that work
        // cannot count on those fields being set yet.
        new Thread(new DispatchRunnable(16, this)).start();
        imageView = (ImageView) view.findViewById(2131230988);
        webView = (WebView) view.findViewById(2131231304);
        // The bridge must be added before loadUrl, because a JavaScript interface becomes visible
        // to the page on the next load.
        webView.addJavascriptInterface(new FavoriteBridge(this), "Android_JSInterface");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Script in the file: page reaches no other origin; it talks to the app through the bridge.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Stopping any earlier load and clearing the cache and history makes the asset page load
        // fresh each time the view is created.
        webView.stopLoading();
        webView.clearCache(true);
        webView.clearHistory();
        webView.setVerticalScrollBarEnabled(false);
        webView.setBackgroundColor(Color.WHITE);
        webView.loadUrl("file:///android_asset/html/FavoriteBlock.html?os=ANDROID");
        webView.setWebViewClient(new PageFinishedClient(0));
        // A WebView keeps one client at a time, so this FragmentWebViewClient is the one in effect
        // once this method returns.
        webView.setWebViewClient(new FragmentWebViewClient(1, this));

        return view;
    }
}

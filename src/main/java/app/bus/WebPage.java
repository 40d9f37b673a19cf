package app.bus;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import base.BaseFragment;
import data.AppDatabase;

/**
 * A bundled web page: kind 1 the route page, kind 2 the segment page, whose star saves the
 * segment as a favourite block. The page reads its data through WebBridge.
 */
public class WebPage extends BaseFragment {

    public int kind;
    public String url = "";
    /** The page's query string; a saved block keeps it as its params. */
    public String query = "";
    /** JSON text of the data rows, handed to the page by WebBridge.getData; a saved block keeps it as its data. */
    public String data = "[]";
    /** The data rows. */
    public JSONArray routeData = new JSONArray();
    /** The route names of the data rows, saved as the block's routes. */
    public JSONArray routes = new JSONArray();
    /** The stops of the direction the first row shows. */
    public JSONArray stops = new JSONArray();
    public boolean isFavorite = false;
    public WebView webView;

    public static WebPage newInstance(int kind, String url, String query, JSONArray data) {
        WebPage page = new WebPage();
        Bundle bundle = new Bundle();
        bundle.putInt("kind", kind);
        bundle.putString("url", url);
        bundle.putString("query", query);
        bundle.putString("data", data.toString());
        page.setArguments(bundle);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        init(savedInstanceState);
        Bundle arguments = getArguments();
        kind = arguments.getInt("kind");
        url = arguments.getString("url");
        query = arguments.getString("query");
        data = arguments.getString("data");
        // The title it was opened with (set just before it was shown) comes back with each view.
        if (!arguments.containsKey("title")) arguments.putString("title", String.valueOf(getActivity().getTitle()));
        getActivity().setTitle(arguments.getString("title"));
        try {
            routeData = new JSONArray(data);
            routes = new JSONArray();
            for (int i = 0; i < routeData.length(); i++) routes.put(routeData.getJSONObject(i).optString("route_name"));
            if (routeData.length() > 0) {
                JSONObject first = routeData.getJSONObject(0);
                JSONObject routeParams = new JSONObject(first.optString("params", "{}"));
                JSONArray direction = routeParams.optJSONArray("1".equals(first.optString("dynamic_goback")) ? "back" : "go");
                if (direction != null) stops = direction;
                if (kind == 2) isFavorite = isSavedBlock(first.optString("dynamic_id"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        webView = new WebView(getActivity());
        initUi();
        webView.addJavascriptInterface(new WebBridge(this), "Android_JSInterface");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.setBackgroundColor(Color.WHITE);
        webView.loadUrl(url + "?" + query);
        return webView;
    }

    /** Whether the segment with this id is saved as a favourite block. */
    private static boolean isSavedBlock(String id) {
        Cursor cursor = AppDatabase.favoriteDb.getReadableDatabase().rawQuery("SELECT favorite FROM block WHERE id = ?", new String[]{id});
        try {
            return cursor.moveToFirst() && "1".equals(cursor.getString(0));
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu) {
        if (kind != 2) return;
        MenuItem item = menu.add(R.string.favorite_segment);
        item.setIcon(isFavorite ? R.drawable.ic_m_fi : R.drawable.ic_m_fo);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(new MenuActionListener(1, this));
    }
}

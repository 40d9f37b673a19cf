package app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebViewClient;

import com.ant.twbus.AppStarter;

import data.AppDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import navigation.App;

/** The favourite blocks page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FrameworkTabHost.class, FrameworkTabHost.Spec.class})
public class FavoriteBlockFragmentTest {
    @Rule
    public final Screens screens = new Screens();

    /** Shows the page, waits for its data and lets its web page finish loading. */
    private FavoriteBlockFragment blocksPage() {
        App.instance.selectPage(App.PAGE_FAVORITE_BLOCKS);
        AppStarter.idle();
        FavoriteBlockFragment page = (FavoriteBlockFragment) screens.page();
        screens.waitFor(() -> !page.data.isEmpty());
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        client.onPageFinished(page.webView, shadowOf(page.webView).getLastLoadedUrl());
        return page;
    }

    private static FavoriteBridge bridge(FavoriteBlockFragment page) {
        return (FavoriteBridge) shadowOf(page.webView).getJavascriptInterface("Android_JSInterface");
    }

    /** Opens a segment page and taps its star. */
    private void saveSegment(String prefix, int stop, int row) {
        screens.tapStopRow(screens.openStop(prefix, stop), row);
        screens.tapStar();
    }

    @Test
    public void emptyPageShowsImageAndClosesDialog() {
        FavoriteBlockFragment page = blocksPage();
        assertEquals("[]", bridge(page).getData());
        assertEquals(View.VISIBLE, page.imageView.getVisibility());
        assertFalse(Screens.cursorLeftOpen("queryJson"));
        assertFalse(page.progressDialog.isShowing());
        assertEquals("file:///android_asset/html/FavoriteBlock.html?os=ANDROID", shadowOf(page.webView).getLastLoadedUrl());
        // The page's script reaches the bridge alone: no other origin or file.
        assertFalse(page.webView.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void savedSegmentsAreListedReopenedAndEdited() throws Exception {
        saveSegment("307", 3, 1);
        saveSegment("綠", 1, 2);
        FavoriteBlockFragment page = blocksPage();
        JSONArray blocks = new JSONArray(bridge(page).getData());
        assertEquals(2, blocks.length());
        assertEquals(View.GONE, page.imageView.getVisibility());
        JSONObject second = blocks.getJSONObject(1);
        assertEquals("永和 → 板橋車站", second.getString("title"));

        // The route 綠1 is a favourite: the reopened segment marks it so.
        AppDatabase.favoriteDb.updateDataFavorite("20001", "1");
        bridge(page).selectRow(1);
        screens.waitFor(() -> screens.page() instanceof WebPage);
        WebPage segment = (WebPage) screens.page();
        assertEquals("永和 → 板橋車站", screens.main.getTitle().toString());
        JSONArray routes = new JSONArray(Screens.bridge(segment).getData());
        assertEquals(2, routes.length());
        assertEquals("綠1", routes.getJSONObject(0).getString("route_name"));
        assertEquals("1", routes.getJSONObject(0).getString("favorite"));
        assertEquals("橘2", routes.getJSONObject(1).getString("route_name"));
        assertEquals("0", routes.getJSONObject(1).getString("favorite"));
        assertTrue(segment.isFavorite);

        bridge(page).setColor(second.getString("id"), "#ff9422");
        bridge(page).setBlockFavorite(blocks.getJSONObject(0).getString("id"), false);
        JSONArray left = new JSONArray(bridge(blocksPage()).getData());
        assertEquals(1, left.length());
        assertEquals(second.getString("id"), left.getJSONObject(0).getString("id"));
        assertEquals("#ff9422", left.getJSONObject(0).getString("color"));
    }
}

/*
 * Serves the JavaScript of the favorite-block page. It returns the fragment's data string and a
 * JSON object of localized status texts. It passes a selected row index to a BackgroundTask that
 * runs through UiDispatcher with the fragment's activity. It also writes a block's favorite flag
 * or color into the block table of the favorites database. Each write gets a writable database,
 * runs one update in a transaction, and closes the database.
 */
package app.bus;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import app.database.FavoriteBlockDbHelper;
import data.AppDatabase;
import app.task.BackgroundTask;
import ui.UiDispatcher;

public final class FavoriteBridge {
    public final FavoriteBlockFragment fragment;

    public FavoriteBridge(FavoriteBlockFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public String getData() {
        // The page receives the current value, which is an empty string until the fragment's data
        // is assigned.
        return fragment.data;
    }

    @JavascriptInterface
    public String inAppMsg() {

        JSONObject jSONObject = new JSONObject();
        try {
            // Each key is a fixed name the page looks up, mapped to a string resource resolved in
            // the current locale.
            jSONObject.put("STATUS_AT_DEPOT", fragment.getResources().getString(2131755035));
            jSONObject.put("STATUS_NO_STOP", fragment.getResources().getString(2131755042));
            jSONObject.put("STATUS_SERVICE_OVER", fragment.getResources().getString(2131755043));
            jSONObject.put("STATUS_NO_SERVICE", fragment.getResources().getString(2131755041));
            jSONObject.put("STATUS_HTML_AT_DEPOT", fragment.getResources().getString(2131755036));
            jSONObject.put("STATUS_HTML_NO_STOP", fragment.getResources().getString(2131755039));
            jSONObject.put("STATUS_HTML_SERVICE_OVER", fragment.getResources().getString(2131755040));
            jSONObject.put("STATUS_HTML_NO_SERVICE", fragment.getResources().getString(2131755038));
            jSONObject.put("STATUS_HTML_CONMIMG_SOON", fragment.getResources().getString(2131755037));
            jSONObject.put("INSTANT_UPDATE", fragment.getResources().getString(2131755021));
            jSONObject.put("VIA_STATIONS", fragment.getResources().getString(2131755046));
            jSONObject.put("SETTING_COLOR", fragment.getResources().getString(2131755034));
        } catch (JSONException e) {
            // If a put fails, the keys after it are skipped, but the keys already added are still
            // returned.
            e.printStackTrace();
        }
        // The page always gets a JSON string, even if only some of the keys were filled in.
        return jSONObject.toString();
    }

    @JavascriptInterface
    public void selectRow(int selected) {
        // The selected index goes into a BackgroundTask along with the code 12 and this bridge.
        UiDispatcher.runOnUi(this.fragment.getActivity(), new BackgroundTask(selected, 12, this));
    }

    @JavascriptInterface
    public void setBlockFavorite(String id, boolean favorite) {
        FavoriteBlockDbHelper favoriteDb = AppDatabase.favoriteDb;
        // The flag is stored as the text "1" or "0", not as a boolean.
        String str = favorite ? "1" : "0";
        SQLiteDatabase db = favoriteDb.getWritableDatabase();
        // The update is marked successful before the transaction ends, so it is committed before
        // the database is closed.
        db.beginTransaction();
        ContentValues contentValues = new ContentValues();
        contentValues.put("favorite", str);
        // Only rows whose id equals the bound argument change, and an unknown id updates no rows.
        db.updateWithOnConflict("block", contentValues, "id = ?", new String[]{id}, SQLiteDatabase.CONFLICT_ABORT);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        // After a favorite change the block table is logged; setColor does not log it.
        favoriteDb.logBlockTable();
    }

    @JavascriptInterface
    public void setColor(String id, String color) {
        Log.v("TTTTT", "uuid=" + id + " color=" + color);
        FavoriteBlockDbHelper favoriteDb = AppDatabase.favoriteDb;
        SQLiteDatabase db = favoriteDb.getWritableDatabase();
        db.beginTransaction();
        ContentValues contentValues = new ContentValues();
        // The color string is stored exactly as the page sends it, with no format check.
        contentValues.put("color", color);
        db.updateWithOnConflict("block", contentValues, "id = ?", new String[]{id}, SQLiteDatabase.CONFLICT_ABORT);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }
}

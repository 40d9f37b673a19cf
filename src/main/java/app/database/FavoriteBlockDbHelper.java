/*
 * Stores favorite flags and cached blocks in two SQLite tables, data and block. Both tables are
 * created in onCreate and are dropped and rebuilt on upgrade. Writes run an update and then an
 * insert with CONFLICT_IGNORE inside one transaction, which gives an upsert keyed by id. queryJson
 * turns any query result into a JSONArray of objects that map column names to strings. The logging
 * methods use it to dump whole tables to the verbose log. The write methods and non-empty queries
 * close the database when done, so the next call reopens it through the helper.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.TextConcat;

public final class FavoriteBlockDbHelper extends SQLiteOpenHelper {
    /**
     * Upserts one block row keyed by upCate. The update leaves id alone, so only the insert values
     * carry it. sort, color and desp are not written, so an inserted row takes their defaults and
     * an updated row keeps its old values.
     */
    public final void saveBlock(String upCate, String upTitle, String upCity, String upRoutes, String upParams, String upData, String upFavorite) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues cv = new ContentValues();
        cv.put("title", upTitle);
        cv.put("city", upCity);
        cv.put("routes", upRoutes);
        cv.put("params", upParams);
        cv.put("data", upData);
        cv.put("favorite", upFavorite);
        //先update更新，update不成功再insert插入

        db.updateWithOnConflict("block", cv, "id = ?", new String[]{upCate}, SQLiteDatabase.CONFLICT_ABORT);
        ContentValues cv2 = new ContentValues();
        cv2.put("id", upCate);
        cv2.put("title", upTitle);
        cv2.put("city", upCity);
        cv2.put("routes", upRoutes);
        cv2.put("params", upParams);
        cv2.put("data", upData);
        cv2.put("favorite", upFavorite);
        // If the update matched a row, this insert hits the primary key and is ignored. Otherwise
        // it creates the row.
        db.insertWithOnConflict("block", "id", cv2, SQLiteDatabase.CONFLICT_IGNORE);
        // setTransactionSuccessful must come before endTransaction, or the update and insert are
        // rolled back together.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();

    }

    /**
     * Sets the favorite value for one id in the data table with the same upsert, then logs every
     * row of that table.
     */
    public final void updateDataFavorite(String id, String val) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        //先update更新，update不成功再insert插入
        ContentValues cv = new ContentValues();
        cv.put("favorite", val);
        db.updateWithOnConflict("data", cv, "id = ?", new String[]{id}, SQLiteDatabase.CONFLICT_ABORT);
        ContentValues cv2 = new ContentValues();
        cv2.put("id", id);
        cv2.put("favorite", val);
        // A new row gets only id and favorite, and timestamp comes from its default. An updated
        // row keeps its old timestamp because only favorite changes.
        db.insertWithOnConflict("data", "id", cv2, SQLiteDatabase.CONFLICT_IGNORE);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();

        // This runs after db.close(), so queryJson opens the database again through
        // getReadableDatabase.
        JSONArray ja = this.queryJson("SELECT * FROM data");
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.getJSONObject(i);
                Iterator iter = jo.keys();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    try {
                        // The keys come from the object's own iterator, and all values were stored
                        // as strings, so getString returns them as stored.
                        Log.v("DBFavorite", "key=" + key + " value=" + jo.getString(key));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.v("DBFavorite", "-----------------------------");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dumps every block row to the verbose log, with one key=value line per column and a dashed
     * line between rows.
     */
    public final void logBlockTable() {
        JSONArray ja = this.queryJson("SELECT * FROM block");
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.getJSONObject(i);
                Iterator iter = jo.keys();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    try {
                        Log.v("DBFavorite", "key=" + key + " value=" + jo.getString(key));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.v("DBFavorite", "-----------------------------");
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions from rawQuery are not caught and reach the caller. An empty result returns an
     * empty array without closing the database.
     */
    public final JSONArray queryJson(String sql) {
        JSONArray json = new JSONArray();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        //取得查询结果的所有字段
        String[] columnNames = cursor.getColumnNames();
        String val;
        if (cursor.getCount() == 0) {
            cursor.close();
            return json;
        } else {
            int count = cursor.getCount();
            if (count != 0) {
                cursor.moveToFirst();
                for (int row = 0; row < count; ++row) {
                    val = "";
                    JSONObject jsonObj = new JSONObject();
                    // The row object is added before it is filled. JSONArray keeps the reference,
                    // so the later puts still appear in the result.
                    json.put(jsonObj);
                    for (int column = 0; column < columnNames.length; column++) {
                        val = cursor.getString(column);
                        if (val == null) val = "";
                        try {
                            //key避免重复
                            String fieldName = columnNames[column];
                            // Repeated column names get numeric suffixes; for example, two id
                            // columns become id and id1.
                            for (int fix = 0; jsonObj.has(fieldName); fieldName = columnNames[column] + String.valueOf(++fix))
                                ;
                            jsonObj.put(fieldName, val);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    cursor.moveToNext();
                }
            }
            cursor.close();
            db.close();
            return json;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Log.v("DBFavorite", "onCreate");
        // favorite defaults to 0, and timestamp defaults to the time of insert.
        String sql = "CREATE TABLE IF NOT EXISTS data (id string PRIMARY KEY, favorite string default 0, timestamp datetime DEFAULT current_timestamp " + ");";
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            Log.e("TTTTT", e.toString());
        }

        // block repeats the favorite flag and adds sort, color and desp. saveBlock never sets
        // these three, so rows it inserts hold their defaults.
        sql = "CREATE TABLE IF NOT EXISTS block (id string PRIMARY KEY, city string, title string, ";
        sql = TextConcat.concat(sql, "routes string, ");
        sql = TextConcat.concat(sql, "params string, ");
        sql = TextConcat.concat(sql, "data string, ");
        sql = TextConcat.concat(sql, "favorite string default 0, ");
        sql = TextConcat.concat(sql, "sort string default 0, ");
        sql = TextConcat.concat(sql, "color string default '-1', ");
        sql = TextConcat.concat(sql, "desp string, ");
        sql = TextConcat.concat(sql, "timestamp datetime DEFAULT current_timestamp ");
        sql = TextConcat.concat(sql, ");");
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            Log.e("TTTTT", e.toString());
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade discards all stored favorites and blocks, then rebuilds both tables empty
        // through onCreate.
        db.execSQL("DROP TABLE data");
        db.execSQL("DROP TABLE block");
        this.onCreate(db);
    }

    public FavoriteBlockDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}

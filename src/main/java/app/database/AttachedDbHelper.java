/*
 * Runs a raw SQL query while another database file is attached under the alias perDb. Each result
 * row becomes a JSONObject that maps column names to string values. The file path comes from the
 * public databasePath field. A failed attach or query yields an empty list. The method is
 * synchronized so that two calls on this helper cannot attach the same alias at once.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttachedDbHelper extends SQLiteOpenHelper {
    public String databasePath;

    public final synchronized ArrayList queryAttached(String sql) {
        ArrayList json = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        //连接到要查询的数据库
        try {
            // The path is placed into the SQL text as it is. If the attach fails, the empty list
            // returns before any query runs.
            db.execSQL("ATTACH DATABASE '" + this.databasePath + "' AS 'perDb'");
        } catch (SQLException e) {
            return json;
        }

        Cursor cursor;
        try {
            cursor = db.rawQuery(sql, null);
        } catch (Exception e) {
            //断开连接
            try {
                // On a query failure the alias is detached so a later call can attach it again,
                // and detach errors are swallowed.
                db.execSQL("DETACH DATABASE 'perDb'");
            } catch (SQLException e1) {
            }
            return json;
        }
        //取得查询结果的所有字段
        String[] columnNames = cursor.getColumnNames();
        // A result with no rows closes the cursor and detaches but does not close the database,
        // unlike the filled path below.
        if (cursor.getCount() == 0) {
            cursor.close();
            try {
                db.execSQL("DETACH DATABASE 'perDb'");
            } catch (SQLException e) {
            }
            return json;
        } else {
            int count = cursor.getCount();
            if (count != 0) {
                cursor.moveToFirst();
                for (int row = 0; row < count; ++row) {
                    String val = "";
                    JSONObject jsonObj = new JSONObject();
                    json.add(jsonObj);
                    for (int column = 0; column < columnNames.length; column++) {
                        // Every column is read as a string, and SQL NULL becomes an empty string.
                        val = cursor.getString(column);
                        if (val == null) val = "";
                        try {
                            //key避免重复
                            String fieldName = columnNames[column];
                            // Repeated column names get a numeric suffix: a second id becomes id1,
                            // and a third becomes id2 after id and id1 are found taken.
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
            //断开连接
            try {
                // The cursor and the database are closed only after a successful detach. A failed
                // detach returns the rows with both left open.
                db.execSQL("DETACH DATABASE 'perDb'");
            } catch (SQLException e) {
                return json;
            }
            cursor.close();
            db.close();
            return json;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {

    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade drops the info table, and nothing recreates it, since onCreate is empty.
        db.execSQL("DROP TABLE info");
    }

    public AttachedDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}

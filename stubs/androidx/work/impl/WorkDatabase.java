// Stand-in for androidx work WorkDatabase: an in-memory SQLite database holding the Preference table.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.model.PreferenceDao;

public class WorkDatabase {
    public final SQLiteDatabase db = SQLiteDatabase.create(null);
    private final PreferenceDao preferenceDao = new PreferenceDao(db);

    public WorkDatabase() {
        db.execSQL("CREATE TABLE Preference (key TEXT NOT NULL PRIMARY KEY, long_value INTEGER)");
    }

    /** Begins a transaction. */
    public void c() {
        db.beginTransaction();
    }

    /** Marks the transaction successful. */
    public void h() {
        db.setTransactionSuccessful();
    }

    /** Ends the transaction: commits it if marked successful, else rolls it back. */
    public void f() {
        db.endTransaction();
    }

    public PreferenceDao j() {
        return preferenceDao;
    }

    /** The stored work specs by id (kept in memory). */
    public final java.util.HashMap<String, workspec.WorkSpecRecord> workSpecs = new java.util.HashMap<>();

    /** The work-spec table. */
    public WorkDatabase workSpecDao() {
        return this;
    }

    public workspec.WorkSpecRecord getWorkSpec(String id) {
        return workSpecs.get(id);
    }
}

package data;

import android.content.Context;

import app.database.AttachedDbHelper;
import app.database.FavoriteBlockDbHelper;

import java.io.File;

/**
 * The app's two databases. The route database at routePath is replaced by each data update, which
 * downloads into dbPath beside it; the favourites database (tables data and block) is kept and
 * attached to route queries as perDb.
 */
public final class AppDatabase {
    public static final String ROUTE_DB = "antbus.db";
    public static final String FAVORITE_DB = "favorite.db";
    public static final String DOWNLOAD_FILE = "antbus.zip";

    public static volatile AppDatabase instance;
    /** The file a data update downloads into; the installed route database is at routePath. */
    public static String dbPath;
    public static String routePath;

    public static AttachedDbHelper routeDb;

    public static FavoriteBlockDbHelper favoriteDb;

    /** Opens the favourites database (creating its tables) and the route database helper. */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        FavoriteBlockDbHelper favoriteHelper = new FavoriteBlockDbHelper(app, FAVORITE_DB, null, 1);
        favoriteHelper.getWritableDatabase();
        favoriteDb = favoriteHelper;
        File routeFile = app.getDatabasePath(ROUTE_DB);
        routeFile.getParentFile().mkdirs();
        routePath = routeFile.getAbsolutePath();
        dbPath = app.getDatabasePath(DOWNLOAD_FILE).getAbsolutePath();
        openRouteDb(app);
    }

    /** Reopens the route database after its file was replaced. */
    public static void reload(Context context) {
        if (routeDb != null) {
            routeDb.close();
        }
        openRouteDb(context.getApplicationContext());
    }

    private static void openRouteDb(Context app) {
        AttachedDbHelper helper = new AttachedDbHelper(app, routePath, null, 1);
        helper.setWriteAheadLoggingEnabled(false);
        helper.databasePath = app.getDatabasePath(FAVORITE_DB).getAbsolutePath();
        routeDb = helper;
    }
}

/*
 * Holds app-wide constants: one shared instance carrying a mutable search query, a set of ARGB
 * color ints, and a table of city names. All of them are filled once by the static initializer
 * when the class is first loaded.
 */
package appconfig;

import android.graphics.Color;

public final class AppConstants {
    /**
     * Shared object whose searchQuery field is its only per-instance state, so any writer changes
     * the value seen by every reader.
     */
    public static final AppConstants instance;
    public static final int colorBlue;
    public static final int colorBrown;
    public static final int colorDarkGray;
    public static final int colorGray;
    public static final int colorGreen;
    public static final int colorOrange;
    public static final int colorRed;
    public static final String[] cityNames;
    public String searchQuery;

    static {
        AppConstants appConstants = new AppConstants();
        // searchQuery starts as an empty string, never null.
        appConstants.searchQuery = "";
        instance = appConstants;
        // Gray and dark gray are built from explicit opaque ARGB channels, and the rest are parsed
        // from hex strings; an invalid string would make Color.parseColor throw while the class
        // loads.
        colorGray = Color.argb(255, 68, 68, 68);
        colorDarkGray = Color.argb(255, 51, 51, 52);
        Color.argb(255, 85, 85, 85);
        Color.parseColor("#fc745e");
        colorRed = Color.parseColor("#ef2357");
        Color.parseColor("#0094f2");
        colorBlue = Color.parseColor("#0d38f9");
        Color.parseColor("#00CC00");
        colorGreen = Color.parseColor("#008000");
        Color.parseColor("#CC6600");
        colorBrown = Color.parseColor("#804000");
        Color.parseColor("#efc51b");
        colorOrange = Color.parseColor("#ff9422");
        // Index 0 holds a placeholder entry, so the real names start at index 1.
        cityNames = new String[]{"UNKNOW", "\u81fa\u5317\u5e02", "\u65b0\u5317\u5e02", "\u6843\u5712\u5e02", "\u81fa\u4e2d\u5e02", "\u81fa\u5357\u5e02", "\u9ad8\u96c4\u5e02", "\u57fa\u9686\u5e02", "\u65b0\u7af9\u5e02", "\u65b0\u7af9\u7e23", "\u82d7\u6817\u7e23", "\u5f70\u5316\u7e23", "\u5357\u6295\u7e23", "\u96f2\u6797\u7e23", "\u5609\u7fa9\u7e23", "\u5609\u7fa9\u5e02", "\u5c4f\u6771\u7e23", "\u5b9c\u862d\u7e23", "\u82b1\u84ee\u7e23", "\u81fa\u6771\u7e23", "\u91d1\u9580\u7e23", "\u6f8e\u6e56\u7e23", "\u9023\u6c5f\u7e23"};
    }
}

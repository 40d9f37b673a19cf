package navigation;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ant.twbus.MainActivity;
import com.ant.twbus.R;
import com.google.android.material.navigation.NavigationView;

import java.util.Locale;

import app.bus.FavoriteBlockFragment;
import app.bus.RouteSearchFragment;
import app.bus.StatusFragment;
import banner.BannerManager;
import compat.AlertParams;
import compat.DrawerToggle;
import dialog.DialogBuilder;
import state.NavigationState;

/**
 * The main screen's navigation: the page in the container, pages pushed over it, back, and the
 * drawer's items. One per process.
 */
public final class App {

    public static final App instance = new App();

    /** Pages selectPage can show. */
    public static final int PAGE_ALL_ROUTES = 0, PAGE_FAVORITE_ROUTES = 1, PAGE_FAVORITE_BLOCKS = 2, PAGE_STATUS = 3;
    /** Titles of the pages, by page number. */
    public static final int[] PAGE_TITLES = {R.string.ButtonAllCityBusStop, R.string.page_favorite_routes,
            R.string.page_favorite_blocks, R.string.page_status};
    /** Language choices of drawer item 2, as language tags. */
    static final String[] LANGUAGES = {"zh-TW", "en"};

    public MainActivity activity;
    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;
    public NavigationView navigationView;
    public BannerManager bannerManager;
    public NavigationState navigationState;
    /** 1: stop details as a web page; otherwise the native stop list. */
    public int mode;
    public final NavigationView.OnNavigationItemSelectedListener itemSelectedListener = this::onDrawerItemSelected;

    private App() {
    }

    /** Shows page n as the root page: the back stack is cleared and n is kept for the next start. */
    public void selectPage(int page) {
        FragmentManager manager = activity.getFragmentManager();
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction().replace(R.id.fragment_position, createPage(page)).commit();
        activity.getSharedPreferences("NavigationDrawerLib", Context.MODE_PRIVATE).edit().putInt("page", page).apply();
        navigationState.page = page;
        activity.setTitle(PAGE_TITLES[page]);
    }

    private static Fragment createPage(int page) {
        switch (page) {
            case PAGE_FAVORITE_BLOCKS:
                return new FavoriteBlockFragment();
            case PAGE_STATUS:
                return new StatusFragment();
            default:
                Bundle args = new Bundle();
                args.putBoolean("isFavorite", page == PAGE_FAVORITE_ROUTES);
                RouteSearchFragment fragment = new RouteSearchFragment();
                fragment.setArguments(args);
                return fragment;
        }
    }

    /** Pushes a fragment into the page container, on the back stack. */
    public void show(Fragment fragment) {
        activity.getFragmentManager().beginTransaction()
                .replace(R.id.fragment_position, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Closes an open drawer, else pops the last pushed page, else leaves. */
    public void handleBackPressed() {
        FragmentManager manager = activity.getFragmentManager();
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            activity.finish();
        }
    }

    /** Drawer items 0 to 4: about, recommended apps, language, rate, fan page. The drawer closes after each. */
    boolean onDrawerItemSelected(MenuItem item) {
        Resources res = activity.getResources();
        switch (item.getItemId()) {
            case 0:
                DialogBuilder builder = new DialogBuilder(activity);
                AlertParams params = builder.params;
                params.title = res.getString(R.string.AboutAuthor);
                params.message = res.getString(R.string.about_text, res.getString(R.string.app_name), versionName(activity));
                params.positiveText = res.getString(R.string.OK);
                params.positiveListener = new OkButtonListener();
                builder.create().show();
                break;
            case 1:
                openAddress(res.getString(R.string.recommended_apps_url));
                break;
            case 2:
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.Language)
                        .setSingleChoiceItems(R.array.language_names, languageIndex(), (dialog, which) -> {
                            dialog.dismiss();
                            chooseLanguage(activity, LANGUAGES[which]);
                            activity.recreate();
                        })
                        .show();
                break;
            case 3:
                String packageName = activity.getPackageName();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    openAddress("https://play.google.com/store/apps/details?id=" + packageName);
                }
                break;
            case 4:
                openAddress(res.getString(R.string.fan_page_url));
                break;
        }
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    private void openAddress(String address) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static int languageIndex() {
        return Locale.getDefault().getISO3Country().equals("TWN") ? 0 : 1;
    }

    /** Keeps the language for the next start and makes it the locale now. */
    public static void chooseLanguage(Context context, String languageTag) {
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("language", languageTag).commit();
        applyLanguage(context);
    }

    /** Makes the kept language, if any, the locale of the process and of the context's resources. */
    public static void applyLanguage(Context context) {
        String languageTag = context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("language", null);
        if (languageTag == null) {
            return;
        }
        Locale locale = Locale.forLanguageTag(languageTag);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration configuration = new Configuration(res.getConfiguration());
        configuration.setLocale(locale);
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }
}

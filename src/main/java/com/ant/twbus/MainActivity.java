/*
 * Sets up the app's main screen: onCreate applies the language and creates the shared database
 * once, and onPostCreate builds the whole interface into the App singleton. onPostCreate installs
 * the toolbar as the action bar and wires the drawer, the back-stack listener and the navigation
 * menu. It then creates the bottom banner manager with two ad sources, warns when there is no
 * validated internet connection, updates the rating counters and finally opens the page saved
 * under "page". App holds the activity, drawer, navigation view, banner manager and navigation
 * state, so other code reaches them through App.instance. Back presses go to App, and permission
 * results go to the active fragments.
 */
package com.ant.twbus;

import navigation.App;
import navigation.OkButtonListener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import appconfig.AppConstants;

import rate.RateDialogHelper;

import base.BaseFragment;
import fragments.FragmentRegistry;

import ads.AdMobBannerSource;
import ads.BannerFailCallback;
import ads.BannerLoadCallback;
import ads.FacebookBannerSource;

import banner.BannerManager;

import com.google.android.material.navigation.NavigationView;

import support.RangeKt;

import compat.ActivityDelegate;
import compat.AlertParams;
import compat.BaseActivity;
import compat.DecorActionBar;
import compat.DrawerToggle;
import compat.ToolbarActionBar;

import dialog.DialogBuilder;

import listeners.BackStackListener;
import listeners.NavigationClickListener;

import state.NavigationState;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import data.AppDatabase;

public class MainActivity extends BaseActivity
{
    /**
     * Handed to App in onPostCreate, so App and this activity share one NavigationState instance.
     */
    public final NavigationState navigationState = new NavigationState();

    @Override
    public final void onBackPressed()
    {
        // Back handling lives in App, and the default Activity behavior is never called here.
        App app = App.instance;
        app.handleBackPressed();
    }

    //======================================================
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before onPostCreate inflates the layout.
        App.applyLanguage(this);

        // Create the database singleton on first start
        if (AppDatabase.instance == null) {
            // Both this activity and SplashActivity run this check, so whichever is created first
            // makes the instance and the null test keeps a later one from replacing it.
            // AppDatabase.initialize receives this activity as context before the instance is
            // published.
            AppDatabase appDatabase = new AppDatabase();
            AppDatabase.initialize(this);
            AppDatabase.instance = appDatabase;
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        Resources res = this.getResources();
        App app = App.instance;
        // Must be set before any line below that reads app.activity, such as the banner setup and
        // the status bar color.
        app.activity = this;
        // The layout is set here, and every findViewById below depends on it.
        this.setContentView(R.layout.main_activity);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolBar);
        ActivityDelegate appCompatActivity = this.getDelegate();
        // Installs the toolbar as the support action bar by hand. A bar already supplied by the
        // window decor is rejected, and the old bar is destroyed and the menu inflater dropped. A
        // ToolbarActionBar then takes the host activity's title, or the delegate's stored title
        // when the host is not an Activity, and its menu callback is hooked into the window
        // callback.
        if(appCompatActivity.host instanceof Activity) {
            appCompatActivity.ensureSubDecor();
            RangeKt appCompatActionBar = appCompatActivity.actionBar;
            if(appCompatActionBar instanceof DecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }

            appCompatActivity.menuInflater = null;
            if(appCompatActionBar != null) {
                appCompatActionBar.onDestroy();
            }

            appCompatActivity.actionBar = null;
            if(toolbar != null) {
                Object host = appCompatActivity.host;
                CharSequence title = host instanceof Activity ? ((Activity) host).getTitle() : appCompatActivity.title;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, title, appCompatActivity.windowCallback);
                appCompatActivity.actionBar = toolbarActionBar;
                appCompatActivity.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            }
            else {
                // Without a toolbar no bar is installed, and the window callback keeps no
                // action-bar hook.
                appCompatActivity.windowCallback.actionBarCallback = null;
            }

            // Rebuilds the options menu against whichever bar is now set.
            appCompatActivity.invalidateOptionsMenu();
        }

        if(this.getSupportActionBar() != null) {
            // The up arrow is off; toolbar navigation clicks go to the NavigationClickListener set
            // below.
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        DrawerLayout drawerLayout = (DrawerLayout) this.findViewById(R.id.mainActivity);
        app.drawerLayout = drawerLayout;
        DrawerToggle drawerToggle = new DrawerToggle(this, drawerLayout, toolbar);
        app.drawerToggle = drawerToggle;
        app.drawerLayout.addDrawerListener(drawerToggle);
        FragmentRegistry fragmentRegistry = this.getFragmentRegistry();
        BackStackListener backStackListener = new BackStackListener(app);
        // The listener list is created lazily, so a registry that never had listeners starts with
        // an empty ArrayList here.
        if(fragmentRegistry.backStackListeners == null) {
            fragmentRegistry.backStackListeners = new ArrayList<>();
        }
        fragmentRegistry.backStackListeners.add(backStackListener);
        // Uses toolbar without a null check, so the layout must contain R.id.toolBar.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(0, app));
        NavigationView navigationView = (NavigationView) this.findViewById(R.id.navigationView);
        app.navigationView = navigationView;
        navigationView.setNavigationItemSelectedListener(app.itemSelectedListener);
        BaseActivity activity = app.activity;
        BannerManager helper = new BannerManager(0);
        // Every field is reset first, and then activity and container are filled in. The container
        // is the bannerBottom LinearLayout, which can be found only because the content view was
        // set above.
        helper.activity = null;
        helper.adSources = new LinkedList<>();
        helper.index = 0;
        helper.container = null;
        helper.currentAd = null;
        helper.loadCallback = new BannerLoadCallback(helper);
        helper.failCallback = new BannerFailCallback(helper);
        helper.activity = activity;
        helper.container = (LinearLayout) activity.findViewById(R.id.bannerBottom);
        app.bannerManager = helper;
        int color = AppConstants.colorGray;
        // The status bar and the action bar background share AppConstants.colorGray.
        app.activity.getWindow().setStatusBarColor(color);
        String title = res.getString(R.string.ButtonAllCityBusStop);
        if(app.activity.getSupportActionBar() != null) {
            app.activity.getSupportActionBar().setTitle(title);
        }

        if(app.activity.getSupportActionBar() != null) {
            app.activity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        }

        int[] textColors = new int[1];
        textColors[0] = Color.parseColor("#FFFFFF");
        // A single state, state_enabled, mapped to white.
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}};
        ColorStateList textColorList = new ColorStateList(states, textColors);
        app.navigationView.setItemTextColor(textColorList);
        int backgroundColor = AppConstants.colorDarkGray;
        app.navigationView.setBackground(new ColorDrawable(backgroundColor));
        String[] menuTitles = new String[]{
                res.getString(R.string.AboutAuthor),
                res.getString(R.string.ButtonRecommendedApps),
                res.getString(R.string.Language),
                res.getString(R.string.ButtonRateThis),
                res.getString(R.string.ButtonFacebookFanPage)};

        // Clearing first keeps repeated setup from stacking duplicate items.
        app.navigationView.getMenu().clear();
        for(int index = 0; index < 5; ++index) {
            // Each item's id and order equal its index in menuTitles, 0 to 4, so reordering the
            // array changes which id a title gets.
            app.navigationView.getMenu().add(0, index, index, menuTitles[index]);
        }

        for(int index = 0; index < app.navigationView.getMenu().size(); ++index) {
            // Each title is read back and replaced by a spanned copy, for every item the menu
            // holds.
            MenuItem item = app.navigationView.getMenu().getItem(index);
            String itemTitle = app.navigationView.getMenu().getItem(index).getTitle().toString();
            SpannableString spannable = new SpannableString(itemTitle);
            int length = spannable.length();
            // Titles are drawn 1.3 times larger; the span covers the whole title.
            spannable.setSpan(new RelativeSizeSpan(1.3f), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            item.setTitle(spannable);
        }

        BannerManager bannerManager = app.bannerManager;
        AdMobBannerSource adMobSource = new AdMobBannerSource(2, "YOUR_ADMOB_BANNER_ID");
        // Sources are added after the manager is built but before load() below. The AdMob source
        // goes in first and the Facebook source second, which is their order in adSources.
        bannerManager.adSources.add(adMobSource);
        FacebookBannerSource facebookSource = new FacebookBannerSource(3, "YOUR_FACEBOOK_PLACEMENT_ID");
        bannerManager.adSources.add(facebookSource);
        NavigationState state = this.navigationState;
        SharedPreferences drawerPreferences = app.activity.getSharedPreferences("NavigationDrawerLib", Context.MODE_PRIVATE);
        // The last saved page index, 0 when none was stored; it is opened at the end with
        // selectPage.
        int page = drawerPreferences.getInt("page", 0);
        app.navigationState = state;
        ConnectivityManager connectivityManager = (ConnectivityManager) app.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork;
        NetworkCapabilities capabilities;
        // The warning shows when there is no connectivity service, no active network, no
        // capabilities for it, or a network lacking either the INTERNET or the VALIDATED
        // capability. The checks short-circuit in that order.
        if(connectivityManager == null
                || (activeNetwork = connectivityManager.getActiveNetwork()) == null
                || (capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) == null
                || (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))) {
            DialogBuilder messageDialogBuilder = new DialogBuilder(app.activity);
            messageDialogBuilder.params.title = "";
            String msg = app.activity.getResources().getString(R.string.TextNeedInternet);
            messageDialogBuilder.params.message = msg;
            String ok = app.activity.getResources().getString(R.string.OK);
            OkButtonListener okListener = new OkButtonListener();
            AlertParams params = messageDialogBuilder.params;
            params.positiveText = ok;
            params.positiveListener = okListener;
            // Not cancelable, so only the OK button closes it. The code below still runs, so
            // banners still load without a connection.
            params.cancelable = false;
            messageDialogBuilder.create().show();
        }

        app.bannerManager.load();

        MainActivity mainActivity = app.activity;

//============ Check Rate =================
        if(RateDialogHelper.instance == null) {
            // Double-checked locking: the second null test inside the lock stops two threads from
            // each creating a helper.
            synchronized (RateDialogHelper.class) {
                if(RateDialogHelper.instance == null) {
                    RateDialogHelper.instance = new RateDialogHelper(mainActivity);
                }
            }
        }
        RateDialogHelper rateHelper = RateDialogHelper.instance;

        // An install date of 0 means none is stored yet, so the date is written only on the first
        // run.
        if(rateHelper.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = rateHelper.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }

        Context context = rateHelper.context;
        // Counts each onPostCreate; for example, a stored 4 becomes 5 and is saved with apply().
        int launchTimes = context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();
  //==========================================
        app.selectPage(page);
        // Runs after the drawer listener was added and the page selected.
        app.drawerToggle.syncState();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to each non-null active fragment; a null list means nothing is
        // forwarded.
        List fragments = this.getFragmentRegistry().fragmentStore.getActiveFragments();
        if(fragments != null) {
            Iterator iterator = fragments.iterator();
            while(iterator.hasNext()) {
                BaseFragment fragment = (BaseFragment) iterator.next();
                if(fragment != null) {
                    fragment.handlePermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }
}

/*
 * Starts the app to the main screen before each test and drives its navigation by clicks: the
 * hamburger and drawer items, the page switcher, back presses, and App.instance.show and
 * selectPage. The checks read the toolbar, the drawer state, the fragment in the page container,
 * started intents, dialogs and the default Locale. The Locale is put back after each test because
 * the language test changes it for the whole JVM.
 */
package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.bus.FavoriteBlockFragment;
import app.bus.RouteSearchFragment;
import app.bus.StatusFragment;
import appconfig.AppConstants;

import com.ant.twbus.AppStarter;
import com.ant.twbus.MainActivity;
import com.ant.twbus.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drawer items, pages, back navigation. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public final AppStarter app = new AppStarter();
    /**
     * This is captured when the test instance is built, before setUp, so tearDown can restore
     * whatever the language test leaves as the default.
     */
    private final Locale locale = Locale.getDefault();
    private MainActivity main;

    @Before
    public void setUp() {
        main = app.start();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    private Toolbar toolbar() {
        return main.findViewById(R.id.toolBar);
    }

    /**
     * The navigation button is the toolbar child whose content description equals the toolbar's
     * navigation description, drawer_open or navigate_up. So the same click opens the drawer or
     * goes back, depending on whether pages are pushed.
     */
    private void clickNavigationIcon() {
        for (int index = 0; index < toolbar().getChildCount(); index++) {
            View child = toolbar().getChildAt(index);
            if (toolbar().getNavigationContentDescription().equals(child.getContentDescription())) {
                child.performClick();
            }
        }
        AppStarter.idle();
    }

    /** Opens the drawer from the hamburger and returns its item views. */
    private ViewGroup openDrawer() {
        clickNavigationIcon();
        assertTrue(App.instance.drawerLayout.isDrawerOpen(Gravity.START));
        // Cast to ViewGroup so that the items can be clicked by position, 0 to 4.
        return (ViewGroup) App.instance.navigationView.p.menuView;
    }

    /**
     * Every drawer click must also close the drawer, which is checked once the looper has run the
     * queued work.
     */
    private void clickDrawerItem(int index) {
        openDrawer().getChildAt(index).performClick();
        AppStarter.idle();
        assertFalse(App.instance.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void drawerListsFiveWhiteItemsOnDarkGrey() {
        ViewGroup items = openDrawer();
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigationView).getVisibility());
        // Resource names in drawer order; getIdentifier resolves each one, so the label check
        // follows the current locale.
        String[] titles = {"AboutAuthor", "ButtonRecommendedApps", "Language", "ButtonRateThis", "ButtonFacebookFanPage"};
        assertEquals(5, items.getChildCount());
        for (int index = 0; index < 5; index++) {
            TextView item = (TextView) items.getChildAt(index);
            int title = main.getResources().getIdentifier(titles[index], "string", main.getPackageName());
            assertEquals(main.getString(title), item.getText().toString());
            assertEquals(Color.WHITE, item.getCurrentTextColor());
        }
        assertEquals(AppConstants.colorDarkGray, ((android.graphics.drawable.ColorDrawable) main.findViewById(R.id.navigationView).getBackground()).getColor());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        clickDrawerItem(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.AboutAuthor), shadowOf(dialog).getTitle().toString());
        assertEquals(main.getString(R.string.about_text, main.getString(R.string.app_name), "1.0.0"), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void addressItemsOpenTheirPages() {
        // getNextStartedActivity removes the intent it returns, so each check sees only what the
        // latest click started: item 1 opens the recommended apps address, item 3 the market page
        // for com.ant.twbus, item 4 the fan page.
        clickDrawerItem(1);
        assertEquals(main.getString(R.string.recommended_apps_url), shadowOf(main).getNextStartedActivity().getDataString());
        clickDrawerItem(3);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.ant.twbus", rate.getDataString());
        clickDrawerItem(4);
        assertEquals(main.getString(R.string.fan_page_url), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void languageChoiceSetsLocaleAndIsKeptForNextStart() {
        // Starting from Taiwan Chinese, the second language item switches the default locale to
        // English.
        Locale.setDefault(Locale.TAIWAN);
        clickDrawerItem(2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppStarter.idle();
        assertEquals("en", Locale.getDefault().getLanguage());
        // Resetting to Taiwan and starting again shows the choice was stored, since the new start
        // puts English back.
        Locale.setDefault(Locale.TAIWAN);
        app.start();
        assertEquals("en", Locale.getDefault().getLanguage());
    }

    @Test
    public void backClosesDrawerThenPopsPushedPageThenLeaves() {
        openDrawer();
        // The first back press only closes the open drawer. The later ones pop the pushed
        // StatusFragment and then, with nothing left, finish the activity.
        main.onBackPressed();
        assertFalse(App.instance.drawerLayout.isDrawerOpen(Gravity.START));
        // show pushes a page onto the back stack, which turns the navigation button into
        // navigate_up.
        App.instance.show(new StatusFragment());
        AppStarter.idle();
        assertTrue(app.page() instanceof StatusFragment);
        assertEquals(main.getString(R.string.navigate_up), toolbar().getNavigationContentDescription());
        main.onBackPressed();
        AppStarter.idle();
        assertTrue(app.page() instanceof RouteSearchFragment);
        assertEquals(main.getString(R.string.drawer_open), toolbar().getNavigationContentDescription());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void navigationIconGoesBackWhilePagesArePushed() {
        App.instance.show(new StatusFragment());
        AppStarter.idle();
        clickNavigationIcon();
        assertTrue(app.page() instanceof RouteSearchFragment);
        assertFalse(App.instance.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void switcherReachesEveryPageAndTheLastIsShownAtNextStart() {
        ViewGroup switcher = main.findViewById(R.id.pageSwitcher);
        // The switcher's children in order; the first two both show a RouteSearchFragment, each
        // with its own title from PAGE_TITLES.
        Class<?>[] pages = {RouteSearchFragment.class, RouteSearchFragment.class, FavoriteBlockFragment.class, StatusFragment.class};
        for (int index = 0; index < pages.length; index++) {
            switcher.getChildAt(index).performClick();
            AppStarter.idle();
            assertEquals(pages[index], app.page().getClass());
            assertEquals(main.getString(App.PAGE_TITLES[index]), toolbar().getTitle().toString());
        }
        // A second start in the same test brings back the last selected page, the status page, and
        // the launch counter reaches 2.
        main = app.start();
        assertTrue(app.page() instanceof StatusFragment);
        assertEquals(2, main.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0));
    }

    @Test
    public void selectPageClearsPushedPages() {
        App.instance.show(new StatusFragment());
        AppStarter.idle();
        // selectPage empties the back stack that show left; the favorite page's fragment carries
        // isFavorite true in its arguments.
        App.instance.selectPage(App.PAGE_FAVORITE_ROUTES);
        AppStarter.idle();
        assertEquals(0, main.getFragmentManager().getBackStackEntryCount());
        assertTrue(app.page().getArguments().getBoolean("isFavorite"));
    }
}

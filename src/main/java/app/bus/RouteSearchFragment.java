/*
 * Runs the route search screen: a search field placed in the options menu, twenty styled city
 * buttons and an expandable list of routes grouped by city. y builds the adapter, fills the city
 * index and hidden-city maps, wires one ClickHandler to every button and starts a DispatchRunnable
 * thread. updateRouteList turns the search text into a prefix query on the route database,
 * optionally limited to favorites. It drops rows from hidden cities, groups and sorts the rest by
 * city, and hands the lists to the adapter through UiDispatcher.runOnUi. Listener fields built at
 * construction hold the fragment and reach back into its views.
 */
package app.bus;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import adapters.AdapterState;
import adapters.RouteListAdapter;
import app.tasks.DispatchRunnable;
import c0.K_2;
import base.BaseFragment;
import callbacks.UiUpdateTask;
import sorting.RouteComparator;
import appconfig.AppConstants;
import navigation.App;
import data.AppDatabase;
import handlers.ClickHandler;
import app.task.BackgroundTask;
import app.task.PageLoadTask;
import sorting.StopComparator;
import ui.UiDispatcher;
import text.QueryBuilder;
import widgets.EditTextStyler;

public class RouteSearchFragment extends BaseFragment {

    //View class
    public SearchView searchView = null;
    /**
     * Null until x builds the menu; ItemClickListener writes a chosen route into it through the
     * ClickHandler's owner.
     */
    public TextView searchText = null;
    public ExpandableListView listView = null;
    /**
     * Replaced in y each time a view is built, and updateRouteList later swaps its groups and
     * children.
     */
    public RouteListAdapter adapter = null;
    public ImageView logoView = null;
    public View rootView;

    //flag
    public boolean favoritesOnly = false;

    //city lookup
    public final HashMap<String, Integer> cityIndexes = new HashMap<>();
    /**
     * Keys are city indexes written as decimal strings and matched against each row's city column.
     * The values are never read; only containsKey is used. A row whose city is "3" is skipped, but
     * "03" would not match.
     */
    public final HashMap<String, Integer> hiddenCities = new HashMap<>();

    public RouteSearchFragment() {
        Locale.getDefault().getISO3Country().equals("TWN");
    }
    @Override
    public final void x(Menu menu) {
        // The menu is replaced only when the fragment in the page container is this very
        // instance, so menus built for other pages stay untouched.
        K_2 fragmentManager = App.instance.activity.m();
        if (fragmentManager.B(R.id.fragment_position) == this) {
            // Clearing drops items that other fragments added, so only the search item remains.
            menu.clear();
            MenuItem item = menu.add(g().getResources().getString(R.string.app_title_search));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            searchView = new SearchView(g());
            searchView.setOnQueryTextListener(queryListener);

            //Set item and icon
            int searchTextId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            searchText = searchView.findViewById(searchTextId);
            int searchTextId2 = Resources.getSystem().getIdentifier("search_src_text", "id", "android");
            int searchButtonId = Resources.getSystem().getIdentifier("search_button", "id", "android");
            EditText textView = (EditText) searchView.findViewById(searchTextId2);
            if (textView != null) textView.setTextColor(Color.WHITE);
            EditText searchEdit = (EditText) searchView.findViewById(searchTextId2);
            if (searchEdit != null) EditTextStyler.apply(searchEdit);
            ImageView searchButton = (ImageView) searchView.findViewById(searchButtonId);
            if (searchButton != null) searchButton.setImageResource(R.drawable.ic_sb_s_search_light);

            item.setActionView(searchView);
            // Restores the last query kept in AppConstants; false sets the text without submitting
            // it.
            searchView.setQuery(AppConstants.instance.searchQuery, false);
            rootView.requestFocus();
        }
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        w(savedInstanceState);
        // favoritesOnly switches updateRouteList to the favorites query, even for an empty search.
        favoritesOnly = m.getBoolean("isFavorite");

        rootView = inflater.inflate(R.layout.i_fg_rmf, container, false);
        U();

        //bus list
        Context context = i();
        // The fresh adapter starts with empty groups and children; updateRouteList later replaces
        // both collections on the main thread.
        RouteListAdapter adapter = new RouteListAdapter();
        adapter.isTaiwan = Locale.getDefault().getISO3Country().equals("TWN");
        adapter.groups = new ArrayList<>();
        adapter.children = new HashMap<>();
        adapter.state = new AdapterState();
        adapter.context = context;
        adapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.adapter = adapter;
        this.listView = rootView.findViewById(R.id.listView_elv_route);
        this.listView.setSelector(R.drawable.layer_list);
        this.listView.setAdapter(this.adapter);
        // childClickListener is set by a field initializer, so it is non-null by the time y runs.
        this.listView.setOnChildClickListener(this.childClickListener);
        this.logoView = rootView.findViewById(R.id.imageView_iv_oc);

        //City keys
        for (int i = 0; i < AppConstants.cityNames.length; i++) cityIndexes.put(AppConstants.cityNames[i], i);
        //Hidden cities
        hiddenCities.put(String.valueOf(0), 0);
        // Eighteen indexes are hidden: 0, 3 and 7 through 22. Putting the same keys again when y
        // rebuilds the view leaves this map, and cityIndexes above, unchanged.
        hiddenCities.put(String.valueOf(3), 0);
        hiddenCities.put(String.valueOf(7), 0);
        hiddenCities.put(String.valueOf(8), 0);
        hiddenCities.put(String.valueOf(9), 0);
        hiddenCities.put(String.valueOf(10), 0);
        hiddenCities.put(String.valueOf(11), 0);
        hiddenCities.put(String.valueOf(12), 0);
        hiddenCities.put(String.valueOf(13), 0);
        hiddenCities.put(String.valueOf(14), 0);
        hiddenCities.put(String.valueOf(15), 0);
        hiddenCities.put(String.valueOf(16), 0);
        hiddenCities.put(String.valueOf(17), 0);
        hiddenCities.put(String.valueOf(18), 0);
        hiddenCities.put(String.valueOf(19), 0);
        hiddenCities.put(String.valueOf(20), 0);
        hiddenCities.put(String.valueOf(21), 0);
        hiddenCities.put(String.valueOf(22), 0);
        //Button effect
        Button buttonTpe = (Button) rootView.findViewById(2131230852);
        Button buttonNwt = (Button) rootView.findViewById(2131230843);
        Button buttonKlu = (Button) rootView.findViewById(2131230848);
        Button buttonCyq = (Button) rootView.findViewById(2131230844);
        Button buttonYln = (Button) rootView.findViewById(2131230850);
        Button buttonTxg = (Button) rootView.findViewById(2131230853);
        Button buttonChw = (Button) rootView.findViewById(2131230849);
        Button buttonNtoh = (Button) rootView.findViewById(2131230847);
        Button buttonTnn = (Button) rootView.findViewById(2131230845);
        Button buttonKhh = (Button) rootView.findViewById(2131230846);
        Button buttonTtt = (Button) rootView.findViewById(2131230833);
        Button buttonHua = (Button) rootView.findViewById(2131230834);
        Button buttonPif = (Button) rootView.findViewById(2131230835);
        Button buttonHsz = (Button) rootView.findViewById(2131230836);
        Button buttonHsq = (Button) rootView.findViewById(2131230837);
        Button buttonMia = (Button) rootView.findViewById(2131230838);
        Button buttonCha = (Button) rootView.findViewById(2131230839);
        Button buttonNtc = (Button) rootView.findViewById(2131230840);
        Button buttonPen = (Button) rootView.findViewById(2131230841);
        Button buttonKin = (Button) rootView.findViewById(2131230842);
        // Only the first five buttons get white text and two-colour gradients. The other fifteen
        // get flat white backgrounds, because both colours passed for them are white.
        buttonTpe.setTextColor(Color.WHITE);
        buttonNwt.setTextColor(Color.WHITE);
        buttonKlu.setTextColor(Color.WHITE);
        buttonCyq.setTextColor(Color.WHITE);
        buttonYln.setTextColor(Color.WHITE);
        buttonTpe.setBackground(createButtonBackground(-232354, -1105065));
        buttonNwt.setBackground(createButtonBackground(-16739086, -15910663));
        buttonKlu.setBackground(createButtonBackground(-16724992, -16744448));
        buttonCyq.setBackground(createButtonBackground(-3381760, -8372224));
        buttonYln.setBackground(createButtonBackground(-1063653, -27614));
        buttonTxg.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        buttonChw.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        buttonNtoh.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        buttonTnn.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        buttonKhh.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        buttonTtt.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        buttonHua.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        buttonPif.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        buttonHsz.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        buttonHsq.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        buttonMia.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        buttonCha.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        buttonNtc.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        buttonPen.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        buttonKin.setBackground(createButtonBackground(Color.WHITE, Color.WHITE));
        //Set onClickListener
        buttonTpe.setOnClickListener(clickListener);
        buttonNwt.setOnClickListener(clickListener);
        buttonKlu.setOnClickListener(clickListener);
        buttonCyq.setOnClickListener(clickListener);
        buttonYln.setOnClickListener(clickListener);
        buttonTxg.setOnClickListener(clickListener);
        buttonChw.setOnClickListener(clickListener);
        buttonNtoh.setOnClickListener(clickListener);
        buttonTnn.setOnClickListener(clickListener);
        buttonKhh.setOnClickListener(clickListener);
        buttonTtt.setOnClickListener(clickListener);
        buttonHua.setOnClickListener(clickListener);
        buttonPif.setOnClickListener(clickListener);
        buttonHsz.setOnClickListener(clickListener);
        buttonHsq.setOnClickListener(clickListener);
        buttonMia.setOnClickListener(clickListener);
        buttonCha.setOnClickListener(clickListener);
        buttonNtc.setOnClickListener(clickListener);
        buttonPen.setOnClickListener(clickListener);
        buttonKin.setOnClickListener(clickListener);
        //new thread
        new Thread(new DispatchRunnable(17, this)).start();
        return rootView;
    }
    /**
     * The pressed state draws the gradient bottom-to-top and the normal state top-to-bottom, so a
     * press reverses the shading. Both states share a 2-pixel color1 stroke and 10-pixel corners,
     * and with equal colours the two look identical.
     */
    public static StateListDrawable createButtonBackground(int color1, int color2) {
        GradientDrawable shapeLight = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{color1, color2});
        shapeLight.setShape(GradientDrawable.RECTANGLE);
        shapeLight.setStroke(2, color1);
        shapeLight.setCornerRadius(10f);

        GradientDrawable shapeBright = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color1, color2});
        shapeBright.setShape(GradientDrawable.RECTANGLE);
        shapeBright.setStroke(2, color1);
        shapeBright.setCornerRadius(10f);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // Order matters: StateListDrawable uses the first matching entry, and the empty state set
        // matches every state, so adding it first would hide the pressed look.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, shapeLight);
        stateListDrawable.addState(new int[] {}, shapeBright);
        return stateListDrawable;
    }
    @Override
    public final void F() {
        L = true;
    }
    @Override
    public final void H() {
        L = true;
        rootView.requestFocus();
    }

    //Listener class
    public final ClickHandler clickListener = new ClickHandler(3, this);

    public final SearchQueryListener queryListener = new SearchQueryListener(this);
    public final ChildClickListener childClickListener = new ChildClickListener(this);
    /**
     * Runs the query on the calling thread and touches the adapter only inside tasks posted with
     * UiDispatcher.runOnUi on fragment.g(). An empty non-favorite search posts one UiUpdateTask.
     * Any other search posts the row count first and then the grouped lists.
     */
    public static void updateRouteList(RouteSearchFragment fragment, String constraint) {
        ArrayList<String> cityKeys = new ArrayList<>();
        HashMap<String, ArrayList<JSONObject>> busKeys = new HashMap<>();
        // An empty search outside favorites mode skips the database and passes the empty
        // collections to UiUpdateTask.
        if (constraint.length() == 0 && !fragment.favoritesOnly) {
            UiDispatcher.runOnUi(fragment.g(), new UiUpdateTask(fragment, cityKeys, busKeys, constraint, 4));
            return;
        }

        // Quotes are doubled so the search text stays inside the LIKE literal
        String pattern = constraint.replace("'", "''");
        String where;
        // Every query keeps visible = 1 and matches route_name as a prefix. "30" becomes LIKE
        // '30%', which matches "307" but not "130", and O'Neil becomes 'O''Neil%'. Favorites use
        // an inner join requiring favorite LIKE 1 and sort by city. The general search left-joins
        // data, so routes without a data row still appear.
        if (fragment.favoritesOnly) {
            if (constraint.length() == 0) {
                where = "SELECT * FROM info a, data b WHERE a.visible = 1 AND a.id=b.id AND b.favorite LIKE 1 ORDER BY a.city ASC";
            } else {
                where = QueryBuilder.concat("SELECT * FROM info a, data b WHERE a.visible = 1 AND a.route_name LIKE '", pattern, "%' AND a.id=b.id AND b.favorite LIKE 1 ORDER BY a.city ASC");
            }
        } else {
            if (constraint.length() == 0) {
                where = "SELECT * FROM (SELECT * FROM info WHERE visible = 1 ORDER BY route_name) a LEFT OUTER JOIN data b ON a.id = b.id";
            } else {
                where = QueryBuilder.concat("SELECT * FROM (SELECT * FROM info WHERE visible = 1 AND route_name LIKE '", pattern, "%' ORDER BY route_name) a LEFT OUTER JOIN data b ON a.id = b.id");
            }
        }

        ArrayList<JSONObject> listData = AppDatabase.routeDb.queryAttached(where);
        int size = listData.size();
        // The count is posted before grouping, so it includes rows that are later dropped for
        // hidden cities.
        UiDispatcher.runOnUi(fragment.g(), new BackgroundTask(size, 13, fragment));

        ArrayList<Integer> showAll = new ArrayList<>();
        try {
            // city must be a decimal index into AppConstants.cityNames, and it is parsed before
            // the hidden check, so even hidden rows need a valid value. Only JSONException is
            // caught here; it ends grouping and keeps the rows already seen.
            for (JSONObject item : listData) {
                String cityIndex = item.getString("city");
                String city = AppConstants.cityNames[Integer.parseInt(cityIndex)];
                //Skip hidden city
                if (fragment.hiddenCities.containsKey(cityIndex)) continue;
                //Set search city
                if (!busKeys.containsKey(city)) {
                    cityKeys.add(city);
                    busKeys.put(city, new ArrayList<>());
                }
                busKeys.get(city).add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Per city, sort routes
        Collections.sort(cityKeys, new StopComparator(1, fragment));
        // Indexes are taken after the city sort, so showAll holds positions in the sorted
        // cityKeys. Each city's routes are sorted with RouteComparator, and only groups of at most
        // 10 routes are recorded: 10 routes gives an entry, 11 does not.
        for (int i = 0; i < cityKeys.size(); ++i) {
            ArrayList<JSONObject> items = busKeys.get(cityKeys.get(i));
            Collections.sort(items, new RouteComparator(3));
            if (items.size() > 10) continue;
            showAll.add(i);
        }
        //Notify: the lists are swapped on the main thread, together with the refresh
        UiDispatcher.runOnUi(fragment.g(), () -> {
            // cityKeys and busKeys are new for every call, so the adapter never shares a list with
            // another search. PageLoadTask runs inline here, right after the swap.
            fragment.adapter.groups = cityKeys;
            fragment.adapter.children = busKeys;
            new PageLoadTask(fragment, showAll, cityKeys, 8).run();
        });
    }
}

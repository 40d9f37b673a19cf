/*
 * Shows the stops of one bus route, with a go tab and a back tab when both directions exist and a
 * single tab otherwise. onCreateView parses the route JSON, builds the tabs, fills the stop lists
 * with StopListAdapter and wires the pager. TabPagerAdapter reads its count from pageViews,
 * TabChangeListener moves the pager when a tab is picked, and the two TabItemClickListener fields
 * open the details for a tapped row.
 */
package app.bus;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import navigation.App;
import base.BaseFragment;
import adapter.StopListAdapter;

public class RouteDetailFragment extends BaseFragment {

	/**
	 * True when the default locale's three-letter country is "TWN". TabItemClickListener reads it
	 * to choose the lang value in the page query.
	 */
	public final boolean isTaiwan = Locale.getDefault().getISO3Country().equals("TWN");

	public JSONObject routeData = null;
	public TabHost tabHost = null;
	public ViewPager viewPager = null;
	public final ArrayList<View> pageViews = new ArrayList<>();
	public final ArrayList<View> listViews = new ArrayList<>();
	public JSONArray goRoute = null;
	public JSONArray backRoute = null;
	public String routeId = "";
	public String routeName = "";
	public boolean tabSwitched = false;

	public RouteDetailFragment() {
	}

	/**
	 * Mode 0 opens the go direction. backClickListener uses mode 1, which takes the other branch
	 * and opens the back direction.
	 */
	public final TabItemClickListener goClickListener = new TabItemClickListener(this, 0);
	public final TabItemClickListener backClickListener = new TabItemClickListener(this, 1);

	/**
	 * Greys every tab title and then paints the current tab's title black. It needs tabHost set up
	 * with at least one tab.
	 */
	public void updateTabColors() {
		int idx = tabHost.getCurrentTab();

		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			TextView tv = tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title); //Unselected Tabs
			tv.setTextColor(Color.parseColor("#999999"));
		}
		TextView tv = tabHost.getTabWidget().getChildAt(idx).findViewById(android.R.id.title); //for Selected Tab
		tv.setTextColor(Color.BLACK);
	}

	@Override
	public View onCreateView(LayoutInflater localInflater, ViewGroup container, Bundle savedInstanceState) {
		//call init everytime when onCreateView is called
		init(savedInstanceState);

		Bundle passBundle = getArguments();
		String goTitle = "";
		String backTitle = "";
		String singleTitle = "";
		if (passBundle == null) {
		} else {
			try {
				routeData = new JSONObject(passBundle.getString("HashMap"));
				routeId = routeData.getString("id");
				routeName = routeData.getString("route_name");
				// The title parts become tab labels in reverse order: "X - Y" gives go "…Y", back
				// "…X" and single "…Y X". A title without '-' throws at names[1]. The generic
				// catch then sets both directions to empty arrays, so two tabs appear with empty
				// labels.
				String[] names = routeData.getString("route_title").split("-");

				goTitle = getString(R.string.sync_bus) + names[1].trim();
				backTitle = getString(R.string.sync_bus) + names[0].trim();
				singleTitle = getString(R.string.sync_bus) + names[1].trim() + " " + names[0].trim();
				String params = routeData.getString("params");
				JSONObject paramsJson = new JSONObject(params);
				// isNull is true for an absent key as well as for a JSON null. Either case leaves
				// that direction null and selects the single-tab layout.
				if (paramsJson.isNull("go"))
					goRoute = null;
				else
					goRoute = paramsJson.getJSONArray("go");
				if (paramsJson.isNull("back"))
					backRoute = null;
				else
					backRoute = paramsJson.getJSONArray("back");
			} catch (JSONException e) {
				// The error is only logged, and the route fields keep whatever was assigned before
				// the failure.
				Log.e("TTTTT", "Json parser error:" + e.toString());
			} catch (Exception e) {
				goRoute = new JSONArray();
				backRoute = new JSONArray();
			}
		}
		View rootView = localInflater.inflate(R.layout.fragment_route_detail, container, false);
		//call init ui everytime when onCreateView is called
		initUi();

		getBaseActivity().setTitle(routeName);
		//Tab switching
		this.tabHost = rootView.findViewById(android.R.id.tabhost);
		tabHost.setup();

		// One tab is built when either direction is absent, and its content is the first layout.
		if (goRoute == null || backRoute == null) {
			TabHost.TabSpec tabSpec1 = this.tabHost.newTabSpec("tab1");
			tabSpec1.setIndicator(singleTitle);
			tabSpec1.setContent(R.id.tab_content_layout);
			this.tabHost.addTab(tabSpec1);
		} else {
			TabHost.TabSpec tabSpec1 = this.tabHost.newTabSpec("tab1");
			tabSpec1.setIndicator(goTitle);
			tabSpec1.setContent(R.id.tab_content_layout);
			this.tabHost.addTab(tabSpec1);
			TabHost.TabSpec tabSpec2 = this.tabHost.newTabSpec("tab2");
			tabSpec2.setIndicator(backTitle);
			tabSpec2.setContent(R.id.tab_content_layout_2);
			this.tabHost.addTab(tabSpec2);
		}
		tabHost.setCurrentTab(0);
		updateTabColors();

		ListView goList;
		ListView backList;

		goList = (ListView) rootView.findViewById(R.id.listView1);
		backList = (ListView) rootView.findViewById(R.id.listView2);
		// A view made again (back from another page) replaces the lists of the old one.
		listViews.clear();
		listViews.add(goList);
		listViews.add(backList);

		goList.setSelector(R.drawable.list_selector);
		backList.setSelector(R.drawable.list_selector);

		// Go data goes to the first list with the true flag. Back data goes to the second list
		// when go exists, and otherwise to the first list with backClickListener, so a back-only
		// route still opens back stops.
		if (goRoute != null)
			if (backRoute != null) {
				StopListAdapter hotDataAdapter = new StopListAdapter(getContext(), routeId, true, goRoute, false);
				((ListView) listViews.get(0)).setAdapter(hotDataAdapter);
				((ListView) listViews.get(0)).setOnItemClickListener(goClickListener);

				StopListAdapter hotDataAdapter1 = new StopListAdapter(getContext(), routeId, false, backRoute, false);
				((ListView) listViews.get(1)).setAdapter(hotDataAdapter1);
				((ListView) listViews.get(1)).setOnItemClickListener(backClickListener);
			} else {
				StopListAdapter hotDataAdapter = new StopListAdapter(getContext(), routeId, true, goRoute, false);
				((ListView) listViews.get(0)).setAdapter(hotDataAdapter);
				((ListView) listViews.get(0)).setOnItemClickListener(goClickListener);
			}
		else {
			StopListAdapter hotDataAdapter = new StopListAdapter(getContext(), routeId, false, backRoute, false);
			((ListView) listViews.get(0)).setAdapter(hotDataAdapter);
			((ListView) listViews.get(0)).setOnItemClickListener(backClickListener);
		}

		LinearLayout one = rootView.findViewById(R.id.tab1);
		LinearLayout two = rootView.findViewById(R.id.tab2);
		// Cleared for the same reason as listViews. tab2 is added only when both directions exist,
		// so a one-direction route gets one page.
		pageViews.clear();
		pageViews.add(one);
		if (goRoute != null && backRoute != null)
			pageViews.add(two);

		this.viewPager = rootView.findViewById(R.id.viewpager);
		// Set after pageViews is filled, because TabPagerAdapter reads its size from there.
		this.viewPager.setAdapter(new TabPagerAdapter(this));
		this.viewPager.addOnPageChangeListener(new PageChangeListener(this));

		// Registered last because its callback uses viewPager, which is assigned just above.
		this.tabHost.setOnTabChangedListener(new TabChangeListener(this));

		return rootView;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		// Clears the menu only when this fragment is the one held in the fragment_position
		// container.
		if (App.instance.activity.getFragmentManager().findFragmentById(R.id.fragment_position) == this) {
			menu.clear();
		}
	}

}

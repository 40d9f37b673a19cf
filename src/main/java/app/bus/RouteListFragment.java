/*
 * Builds the list of bus route names shown to the user. It combines distinct names from the route
 * database, filtered by name pattern and city, with a fixed set of group entries. The merged list
 * is sorted with RouteComparator and shown in a plain text ArrayAdapter. Taps go to
 * ItemClickListener in mode 0.
 */
package app.bus;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import sorting.RouteComparator;
import app.work.CallbackAdapter;
import base.BaseFragment;
import data.AppDatabase;

public class RouteListFragment extends BaseFragment {

	public ListView routeList =null;
	public CallbackAdapter searchCallback =null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		//call init everytime when onCreateView is called
		init(savedInstanceState);

		View rootView = inflater.inflate(R.layout.fragment_list, container, false);
		
		//call init ui everytime when onCreateView is called
		initUi();

		Resources r = getBaseActivity().getResources();

		routeList = (ListView) rootView.findViewById(R.id.listView01);

		
		//read data from sqlite
		LinkedList<String> routes = new LinkedList<String>();
		ArrayList<JSONObject> allRoutes;
		// GLOB is case-sensitive and matches the whole value. So '[0-9]*' drops names starting
		// with a digit, and each 'X*' pattern drops names starting with X. The city test keeps
		// only rows whose city is the single character 1 or 2. The sort below overrides the ORDER
		// BY.
		allRoutes = AppDatabase.routeDb.queryAttached(
				"SELECT DISTINCT route_name FROM info" +
				" WHERE route_name NOT glob '[0-9]*'" + " AND route_name NOT glob '紅*'" +
				" AND route_name NOT glob '綠*'" + " AND route_name NOT glob '藍[0-9]*'" +
				" AND route_name NOT glob '棕*'" + " AND route_name NOT glob '橘*'" +
				" AND route_name NOT glob '小[0-9]*'" + " AND route_name NOT glob 'F[0-9]*'" +
				" AND route_name NOT glob 'A[0-9]*'" + " AND route_name NOT glob 'BR*'" +
				" AND route_name NOT glob 'E[0-9]*'" + " AND route_name NOT glob 'GR*'" +
				" AND route_name NOT glob 'H[0-9]*'" + " AND route_name NOT glob 'JOY*'" +
				" AND route_name NOT glob 'L[0-9]*'" + " AND route_name NOT glob 'R[0-9]*'" +
				" AND route_name NOT glob 'T[0-9]*'" + " AND route_name NOT glob '市民小巴*'" +
				" AND route_name NOT glob '三峽*'" + " AND route_name NOT glob '兒樂*'" +
				" AND route_name NOT glob '內科通勤專車*'" + " AND route_name NOT glob '南軟通勤專車*'" +
				" AND route_name NOT glob '大樹祈福線*'" + " AND route_name NOT glob '懷恩專車*'" +
				" AND route_name NOT glob '林口*'" + " AND route_name NOT glob '泰平線*'" +
				" AND route_name NOT glob '淡水*'" + " AND route_name NOT glob '瑞芳*'" +
				" AND route_name NOT glob '貓空*'" + " AND route_name NOT glob '鶯歌*'" +
				" AND route_name NOT glob '黃*'" + " AND route_name NOT glob '水*'" +
				" AND route_name NOT glob '臺北觀光巴士*'" +
				" AND city glob '[1-2]'" +
				" ORDER BY route_name ASC");
		// These group entries are added by hand. Several stand for a prefix the query removes, so
		// such a group shows as one row rather than one row per route. Insert order does not
		// matter, because the list is sorted afterwards.
		routes.add("A");
		routes.add("E");
		routes.add("JOY");
		routes.add("市民小巴");
		routes.add("三峽");
		routes.add("兒樂");
		routes.add("內科通勤專車");
		routes.add("南軟通勤專車");
		routes.add("大樹祈福線");
		routes.add("懷恩專車");
		routes.add("林口");
		routes.add("泰平線");
		routes.add("淡水");
		routes.add("瑞芳");
		routes.add("貓空");
		routes.add("鶯歌");
		routes.add("水");
		routes.add("臺北觀光巴士");
		routes.add("黃");
		routes.add("雙層巴士");
		for(JSONObject curRoute : allRoutes)
        {
        	try
			{
        		// A row with no route_name throws here; the error is printed and the row is
        		// skipped.
        		routes.add(curRoute.getString("route_name"));
			}
        	catch(JSONException e)
			{
				e.printStackTrace();
			}
        }
		// This sort sets the final order. The argument 4 is passed to RouteComparator as it
		// stands.
		Collections.sort(routes, new RouteComparator(4));

		String[] values = routes.toArray(new String[0]);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
				android.R.layout.simple_list_item_1, values);
		routeList.setAdapter(adapter);
		// itemClickListener is already set, because field initializers run in the constructor,
		// before onCreateView.
		routeList.setOnItemClickListener(itemClickListener);

		return rootView;
	}

	public final ItemClickListener itemClickListener = new ItemClickListener(0, this);
	@Override
	public void onCreateOptionsMenu(Menu menu) {
	}
	
}

/*
 * Lists the stops of one route direction, starting from the tapped stop. newInstance packs the
 * direction index, route id, bus label, stop array and tapped index into arguments. onCreateView
 * unpacks them, titles the screen with the tapped stop's Zh_tw name and shows the stops from that
 * index to the end. findStopInRoute is a static helper that finds which direction of a stop
 * record's route parameters reaches a given place, and writes the answer back into the record.
 */
package app.bus;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import json.JsonMapper;
import base.BaseFragment;
import adapter.StopListAdapter;

public class RouteStopFragment extends BaseFragment {

	public final boolean isTaiwan = Locale.getDefault().getISO3Country().equals("TWN");

	public int tableIdx = 0;
	public JSONArray stops = null;
	public int position = -1;
	public String routeId = "";
	public String busNum = "";
	public String stopName = "";

	public String latitude = "";
	public String longitude = "";

	public ProgressDialog progressDialog = null;

	public final ItemClickListener itemClickListener = new ItemClickListener(1, this);

	/**
	 * stops must be non-null, because it is serialized with toString. position is an index into
	 * stops.
	 */
	public static RouteStopFragment newInstance(int tableIdx, String routeId, String busNum, JSONArray stops, int position) {
		RouteStopFragment fragment = new RouteStopFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("TableIdx", tableIdx);
		bundle.putString("RouteID", routeId);
		bundle.putString("BusNum", busNum);
		bundle.putString("HashMap", stops.toString());
		bundle.putInt("Position", position);
		fragment.setArguments(bundle);
		return fragment;
	}

	public RouteStopFragment() {
		stops = null;
		position = -1;
		stopName = "";
		routeId = "";
		busNum = "";

	}

	/**
	 * Scans the "go" list from dynamic_sequence_go onward for the first entry whose Lat and Lng
	 * both equal the given strings, or whose Zh_tw name equals nameInfo. The back list is tried
	 * only if go finds nothing. On a match it writes dynamic_goback ("0" for go, "1" for back),
	 * dynamic_sequence (the start index) and dynamic_sequence_end (the matching index) into stop.
	 * Example: start 2 with a match at go index 4 gives "0", "2", "4".
	 */
	public static boolean findStopInRoute(JSONObject stop, String latitudeInfo, String longitudeInfo, String nameInfo) {

		try {
			String params = stop.getString("params");
			JSONObject paramsJson = new JSONObject(params);
			// The casts below rely on toMap turning nested arrays into ArrayList and nested
			// objects into HashMap.
			HashMap<String, Object> dataHashMap = JsonMapper.toMap(paramsJson);

			int currentPositionGo = stop.getInt("dynamic_sequence_go");
			int currentPositionBack = stop.getInt("dynamic_sequence_back");
			ArrayList<HashMap<String, Object>> goList = (ArrayList<HashMap<String, Object>>) dataHashMap.get("go");
			boolean found = false;
			// A null list, a start of -1 or a start past the end skips this direction.
			if (!(goList == null || (currentPositionGo == -1) || (currentPositionGo >= goList.size()))) {

				for (int i = currentPositionGo; i < goList.size(); i++) {
					HashMap<String, Object> item = goList.get(i);
					HashMap<String, Object> stopName = (HashMap<String, Object>) item.get("Name");
					HashMap<String, Object> stopPosition = (HashMap<String, Object>) item.get("Position");
					String currentStopName = stopName.get("Zh_tw").toString();
					String currentStopLatitude = stopPosition.get("Lat").toString();
					String currentStopLongitude = stopPosition.get("Lng").toString();
					// this is only for determine the go or back
					if (currentStopLatitude.equals(latitudeInfo) && currentStopLongitude.equals(longitudeInfo)) {
						found = true;
					} else if (currentStopName.equals(nameInfo)) {
						found = true;
					} else {
						found = false;
					}

					if (found) {
						stop.put("dynamic_goback", "0");
						stop.put("dynamic_sequence", String.valueOf(currentPositionGo));
						stop.put("dynamic_sequence_end", String.valueOf(i));
						break;
					}
				}
			}
			if (found) {
				return found;
			}
			ArrayList<HashMap<String, Object>> backList = (ArrayList<HashMap<String, Object>>) dataHashMap.get("back");
			if (backList == null || (currentPositionBack == -1) || (currentPositionBack >= backList.size())) {

			} else {
				for (int i = currentPositionBack; i < backList.size(); i++) {
					HashMap<String, Object> item = backList.get(i);
					HashMap<String, Object> stopName = (HashMap<String, Object>) item.get("Name");
					HashMap<String, Object> stopPosition = (HashMap<String, Object>) item.get("Position");
					String currentStopName = stopName.get("Zh_tw").toString();
					String currentStopLatitude = stopPosition.get("Lat").toString();
					String currentStopLongitude = stopPosition.get("Lng").toString();

					// this is only for determine the go or back
					if (currentStopLatitude.equals(latitudeInfo) && currentStopLongitude.equals(longitudeInfo)) {
						found = true;
					} else if (currentStopName.equals(nameInfo)) {
						found = true;
					} else {
						found = false;
					}
					if (found) {
						stop.put("dynamic_goback", "1");
						stop.put("dynamic_sequence", String.valueOf(currentPositionBack));
						stop.put("dynamic_sequence_end", String.valueOf(i));
						break;
					}
				}
			}

			return found;

		} catch (JSONException e) {
			// A JSON error, such as a record without dynamic_sequence_go or dynamic_sequence_back,
			// is logged, and the method returns false.
			Log.e("TTTTT", "Json parser error:" + e.toString());
		}
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//call init every time when onCreateView is called
		init(savedInstanceState);
		Bundle data = getArguments();
		if (data != null) {
			try {
				this.tableIdx = data.getInt("TableIdx", 0);
				this.routeId = data.getString("RouteID");
				this.busNum = data.getString("BusNum");
				this.stops = new JSONArray(data.getString("HashMap"));
				// position defaults to -1. In that case getJSONObject throws, the error is
				// printed, and the stop name, title and coordinates keep their defaults.
				this.position = data.getInt("Position", -1);
				JSONObject currentStop = this.stops.getJSONObject(this.position);
				this.stopName = currentStop.getJSONObject("Name").getString("Zh_tw");
				getBaseActivity().setTitle(this.stopName);
				JSONObject stopPosition = currentStop.getJSONObject("Position");
				// getString also accepts numeric values and returns them as text.
				this.latitude = stopPosition.getString("Lat");
				this.longitude = stopPosition.getString("Lng");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		View rootView = inflater.inflate(R.layout.stop_detail_list, container, false);
		//call init ui every time when onCreateView is called
		initUi();

		JSONArray limitedStops = new JSONArray();
		// Copies stops from position to the end, so list row i is stops[position + i]. With
		// position 3 of 10 stops, the list has 7 rows and row 0 is the tapped stop.
		for (int i = this.position; i < this.stops.length(); i++) {
			try {
				limitedStops.put(stops.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		ListView stopList = (ListView) rootView.findViewById(R.id.listView1);
		stopList.setSelector(R.drawable.list_selector);
		// The direction flag is true only for tableIdx 0, which matches the flag
		// RouteDetailFragment passes for the go list.
		StopListAdapter hotDataAdapter = new StopListAdapter(getContext(), this.routeId, this.tableIdx == 0, limitedStops, true);
		stopList.setAdapter(hotDataAdapter);
		stopList.setOnItemClickListener(itemClickListener);

		return rootView;
	}
}

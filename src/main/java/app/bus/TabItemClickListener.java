/*
 * Opens details for a tapped stop row in the route detail lists. Mode 0 means the go direction,
 * and any other mode means the back direction. When App.instance.mode is 1, it shows the
 * BusInfo.html asset page with a query such as "os=ANDROID&lang=TW". Otherwise it shows a
 * RouteStopFragment for the chosen direction and row.
 */
package app.bus;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONException;

import navigation.App;

public final class TabItemClickListener implements AdapterView.OnItemClickListener {

	public final int mode;
	public final RouteDetailFragment host;

	public TabItemClickListener(RouteDetailFragment host, int mode) {
		this.mode = mode;
		this.host = host;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		switch (mode) {
			case 0 -> {
				if (App.instance.mode == 1) {

					String query = "os=ANDROID&lang=";
					query += host.isTaiwan ? "TW" : "OTHER";
					JSONArray jsonPassData = new JSONArray();

					try {
						// Writes into the fragment's own routeData, so these keys stay there and
						// each tap overwrites them. dynamic_sequence is the tapped row.
						host.routeData.put("dynamic_goback", 0);
						host.routeData.put("dynamic_sequence", position);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					jsonPassData.put(host.routeData);
					App.instance.show(WebPage.newInstance(1, "file:///android_asset/html/BusInfo.html", query, jsonPassData));
				} else
				{
					// routeName fills the bus label argument.
					App.instance.show(RouteStopFragment.newInstance(0, host.routeId, host.routeName, host.goRoute, position));
				}
			}
			default -> {
				if (App.instance.mode == 1) {
					String query = "os=ANDROID&lang=";
					query += host.isTaiwan ? "TW" : "OTHER";
					JSONArray jsonPassData = new JSONArray();
					try {
						host.routeData.put("dynamic_goback", 1);
						host.routeData.put("dynamic_sequence", position);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					jsonPassData.put(host.routeData);
					App.instance.show(WebPage.newInstance(1, "file:///android_asset/html/BusInfo.html", query, jsonPassData));
				} else
				{
					App.instance.show(RouteStopFragment.newInstance(1, host.routeId, host.routeName, host.backRoute, position));
				}
			}
		}

	}
}

/*
 * Posted to the UI thread by WebBridge.detailPage. It wraps the host page's stop at position in a
 * one-element array and shows a new WebPage with it.
 */
package app.bus;

import org.json.JSONArray;
import org.json.JSONException;

import navigation.App;

public final class StopDetailTask implements Runnable {
	public final int position;
	public final String routeId;
	public final String busNum;
	public final WebBridge bridge;

	public StopDetailTask(WebBridge bridge, int position, String routeId, String busNum) {
			this.bridge = bridge;
			this.position = position;
			this.routeId = routeId;
			this.busNum = busNum;
		}

		@Override
		public void run() {
			JSONArray jsonPassData = new JSONArray();

			try {

				// An index outside stops is printed, and an empty array is passed on.
				jsonPassData.put(this.bridge.host.stops.getJSONObject(this.position));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// routeId and busNum fill the slots that other callers use for the page URL and
			// query.
			App.instance.show(WebPage.newInstance(1, this.routeId, this.busNum, jsonPassData));
		}
	}

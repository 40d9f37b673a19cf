package app.bus;

import org.json.JSONArray;
import org.json.JSONException;

import navigation.App;

/**
 * JavascriptInterface calls arrive on a background thread, so this work is handed to UiDispatcher
 * instead of running there. It opens the page for one stop of the host's list.
 */
public final class StopDetailTask implements Runnable {
	public final int position;
	public final String routeId;
	public final String busNum;
	public final WebBridge bridge;

	public StopDetailTask(WebBridge zis, int posIn, String idIn, String busIn) {
			bridge = zis;
			position = posIn;
			routeId = idIn;
			busNum = busIn;
		}

		@Override
		public void run() {
			JSONArray jsonPassData = new JSONArray();

			try {

				jsonPassData.put(this.bridge.host.stops.getJSONObject(this.position));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// routeId and busNum fill the slots that other callers use for the page URL and
			// headers.
			App.instance.show(WebPage.newInstance(1, this.routeId, this.busNum, jsonPassData));
		}
	}

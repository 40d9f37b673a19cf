/*
 * Exposes methods to the JavaScript of the host WebPage. Bridge calls arrive off the UI thread, so
 * the two methods that change the screen post a task through UiDispatcher. The others read strings
 * or data, or write a favorite flag directly.
 */
package app.bus;

import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import app.task.PageLoadTask;
import base.BaseFragment;
import data.AppDatabase;
import ui.UiDispatcher;

public final class WebBridge {
	public final WebPage host;

	public WebBridge(WebPage host) {
		this.host = host;
	}

	@JavascriptInterface
	public void detailPage(String id, String busNum, int position) {
		// id goes into the route id slot of StopDetailTask.
		UiDispatcher.runOnUi(host.getBaseActivity(), new StopDetailTask(this, position, id, busNum));
	}

	@JavascriptInterface
	public String inAppMsg() {

		BaseFragment m = this.host;
		JSONObject jo = new JSONObject();
		// The keys are the names the page looks up. A JSON error is printed, and the partly filled
		// object is still returned.
		try {
			jo.put("STATUS_AT_DEPOT", m.getResources().getString(R.string.at_depot));
			jo.put("STATUS_NO_STOP", m.getResources().getString(R.string.no_stop));
			jo.put("STATUS_SERVICE_OVER", m.getResources().getString(R.string.service_over));
			jo.put("STATUS_NO_SERVICE", m.getResources().getString(R.string.no_service));
			jo.put("STATUS_HTML_AT_DEPOT", m.getResources().getString(R.string.html_at_depot));
			jo.put("STATUS_HTML_NO_STOP", m.getResources().getString(R.string.html_no_stop));
			jo.put("STATUS_HTML_SERVICE_OVER", m.getResources().getString(R.string.html_service_over));
			jo.put("STATUS_HTML_NO_SERVICE", m.getResources().getString(R.string.html_no_service));
			jo.put("STATUS_HTML_CONMIMG_SOON", m.getResources().getString(R.string.html_incoming_soon));
			jo.put("INSTANT_UPDATE", m.getResources().getString(R.string.instant_update));
			jo.put("VIA_STATIONS", m.getResources().getString(R.string.via_stations));
			jo.put("SETTING_COLOR", m.getResources().getString(R.string.catepillar_color_settings));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo.toString();
	}

	@JavascriptInterface
	public void openMap(String lng, String lat, String title) {
		// The page passes longitude first, but PageLoadTask receives latitude first.
		UiDispatcher.runOnUi(host.getBaseActivity(), new PageLoadTask(lat, lng, title, 10, false));
	}

	@JavascriptInterface
	public void setFavorite(String id, int isFavorite) {
		// Any value other than 1 is stored as "0".
		AppDatabase.favoriteDb.updateDataFavorite(id, isFavorite == 1 ? "1" : "0");
	}

	@JavascriptInterface
	public String getData() {
		return this.host.data;
	}
}

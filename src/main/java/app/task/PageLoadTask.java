package app.task;

import app.bus.RouteMapFragment;
import app.bus.RouteSearchFragment;
import app.bus.RouteStopFragment;
import app.bus.WebPage;
import navigation.App;

import android.app.Fragment;

import app.work.CallbackAdapter;
import appconfig.VersionUpdateHandler;
import com.google.android.gms.internal.ads.Xe;
import data.AppDatabase;

import java.io.File;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page work run on the UI thread, chosen by kind: 8 refreshes the route search list, 9 shows a
 * page opened from the stop list, 10 opens the route map, 11 installs the route database a data update extracted.
 */
public final class PageLoadTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public PageLoadTask(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    public PageLoadTask(String latitude, String longitude, String title, int kind, boolean flag) {
        this.kind = kind;
        this.target = latitude;
        this.first = longitude;
        this.second = title;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                // target: the search page; first: indexes of the cities shown open; second: the cities.
                RouteSearchFragment fragment = (RouteSearchFragment) target;
                ArrayList<Integer> showAll = (ArrayList<Integer>) first;
                ArrayList<String> cityKeys = (ArrayList<String>) second;
                fragment.adapter.notifyDataSetChanged();
                for (int i = 0; i < cityKeys.size(); i++) {
                    if (showAll.contains(i)) {
                        fragment.listView.expandGroup(i);
                    } else {
                        fragment.listView.collapseGroup(i);
                    }
                }
                break;
            }
            case 9: {
                // target: the stop page whose row was tapped; first: the title; second: the page.
                RouteStopFragment fragment = (RouteStopFragment) target;
                if (fragment.progressDialog != null) fragment.progressDialog.dismiss();
                if (fragment.getActivity() != null) fragment.getActivity().setTitle((String) first);
                App.instance.show((Fragment) second);
                break;
            }
            case 10: {
                // target: latitude; first: longitude; second: title (WebBridge.openMap). The map
                // opens for the route of the web page on screen: its row named by the title, else
                // its first row; the direction that row shows; the stop there at those coordinates,
                // else the stop the page marks. A page without a route row opens nothing.
                Fragment shown = App.instance.activity.getFragmentManager().findFragmentById(com.ant.twbus.R.id.fragment_position);
                if (!(shown instanceof WebPage)) break;
                JSONArray rows = ((WebPage) shown).routeData;
                JSONObject row = rows.optJSONObject(0);
                for (int i = 0; i < rows.length(); i++) {
                    if (rows.optJSONObject(i).optString("route_name").equals(second)) {
                        row = rows.optJSONObject(i);
                        break;
                    }
                }
                if (row == null || !row.has("params")) break;
                try {
                    boolean isGo = !"1".equals(row.optString("dynamic_goback"));
                    JSONArray stops = new JSONObject(row.getString("params")).getJSONArray(isGo ? "go" : "back");
                    int sequence = row.optInt("dynamic_sequence") + 1;
                    double latitude = Double.parseDouble((String) target);
                    double longitude = Double.parseDouble((String) first);
                    for (int i = 0; i < stops.length(); i++) {
                        JSONObject position = stops.getJSONObject(i).getJSONObject("Position");
                        if (position.getDouble("Lat") == latitude && position.getDouble("Lng") == longitude) {
                            sequence = i + 1;
                            break;
                        }
                    }
                    App.instance.activity.setTitle(row.getString("route_name"));
                    App.instance.show(RouteMapFragment.newInstance(row.getString("id"), sequence, isGo));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 11: {
                // target: the update's adapter; first: the extracted database, which replaces the
                // installed one at AppDatabase.routePath; second: the emptied download file.
                Xe xe = (Xe) ((CallbackAdapter) target).target;
                File extracted = (File) first;
                File installed = new File(AppDatabase.routePath);
                for (String suffix : new String[] {"-journal", "-wal", "-shm"}) {
                    new File(installed.getPath() + suffix).delete();
                }
                boolean ok = extracted.renameTo(installed);
                ((File) second).delete();
                ((VersionUpdateHandler) xe.l).onVersionResult(ok);
                break;
            }
            default:
                break;
        }
    }
}

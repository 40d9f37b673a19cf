/*
 * Feeds a list view with one row per stop object in the given JSON array, in array order,
 * inflating stop_row or reusing a recycled row. Each row shows the stop's Sequence value and a
 * name from its Name object. The name is Traditional Chinese when the default locale's country is
 * Taiwan and English otherwise, and falls back to Chinese when the English is empty.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ant.twbus.R;

/**
 * One row per stop of one direction, in the given order: row n is stops[n], showing the stop's
 * sequence number and name.
 */
public final class StopListAdapter extends BaseAdapter {

    /**
     * Read once when the adapter is built, so a later locale change does not switch the language
     * of existing rows.
     */
    public final boolean isTaiwan = Locale.getDefault().getISO3Country().equals("TWN");
    public final Context context;
    public final String routeId;
    public final boolean isGo;
    public final JSONArray stops;
    /** True when row 0 is the tapped stop and the later rows the stops after it. */
    public final boolean fromTappedStop;

    public StopListAdapter(Context context, String routeId, boolean isGo, JSONArray stops, boolean fromTappedStop) {
        this.context = context;
        this.routeId = routeId;
        this.isGo = isGo;
        this.stops = stops;
        this.fromTappedStop = fromTappedStop;
    }

    @Override
    public int getCount() {
        return stops.length();
    }

    @Override
    public Object getItem(int position) {
        return stops.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.stop_row, parent, false);
        JSONObject stop = stops.optJSONObject(position);
        JSONObject name = stop.optJSONObject("Name");
        // A stop without a Name object shows an empty name. For example, an empty En value on a
        // non-Taiwan device falls back to Zh_tw on the next line.
        String text = name == null ? "" : name.optString(isTaiwan ? "Zh_tw" : "En");
        if (text.isEmpty() && name != null) text = name.optString("Zh_tw");
        ((TextView) view.findViewById(R.id.stop_row_sequence)).setText(stop.optString("Sequence"));
        ((TextView) view.findViewById(R.id.stop_row_name)).setText(text);
        return view;
    }
}

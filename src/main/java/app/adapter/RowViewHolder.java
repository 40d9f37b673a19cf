package app.adapter;

import android.widget.TextView;

import org.json.JSONObject;

/**
 * Tag of a route row: the row's data and its text views.
 */
public final class RowViewHolder {
    public JSONObject item;
    public TextView name;
    public TextView title;
}

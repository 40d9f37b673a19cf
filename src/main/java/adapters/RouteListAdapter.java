/*
 * Backs an expandable list of routes grouped by city. groups holds the city names in display
 * order, and children maps each name to its route JSON objects, whose route_name and route_title
 * fill each child row. There is no constructor, so groups, children and inflater must be assigned
 * before the list asks for views. A caller that swaps groups and children must then call
 * notifyDataSetChanged.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.adapter.RowViewHolder;
import com.ant.twbus.R;

/**
 * Routes grouped by city: groups are city names, children the routes of that city, each showing
 * its name and its from-to title.
 */
public final class RouteListAdapter extends BaseExpandableListAdapter {

    public boolean isTaiwan;
    public ArrayList<String> groups;
    public HashMap<String, ArrayList<JSONObject>> children;
    public AdapterState state;
    public Context context;
    public LayoutInflater inflater;

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A city with no entry in children counts as having no routes instead of failing.
        ArrayList<JSONObject> routes = children.get(groups.get(groupPosition));
        return routes == null ? 0 : routes.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, so they are not unique across groups, and
        // hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.route_group_row, parent, false);
        ((TextView) view.findViewById(R.id.route_group_name)).setText(groups.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        RowViewHolder holder;
        // A new row caches its two text views in a RowViewHolder tag, so recycled rows skip
        // findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.route_child_row, parent, false);
            holder = new RowViewHolder();
            holder.name = view.findViewById(R.id.route_row_name);
            holder.title = view.findViewById(R.id.route_row_title);
            view.setTag(holder);
        } else {
            holder = (RowViewHolder) view.getTag();
        }
        JSONObject item = (JSONObject) getChild(groupPosition, childPosition);
        // The holder also keeps the row's route object, so code holding the row view can tell
        // which route it shows.
        holder.item = item;
        holder.name.setText(item.optString("route_name"));
        holder.title.setText(item.optString("route_title"));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

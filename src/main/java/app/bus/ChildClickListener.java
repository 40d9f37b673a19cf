/*
 * Opens a route detail screen when a child row of the expandable route list is tapped, handing the
 * tapped row's JSON to the new fragment as a string argument.
 */
package app.bus;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import org.json.JSONObject;

import navigation.App;
import app.adapter.RowViewHolder;
import base.BaseFragment;

public final class ChildClickListener implements ExpandableListView.OnChildClickListener {
    public final RouteSearchFragment fragment;

    public ChildClickListener(RouteSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        this.fragment.rootView.requestFocus();
        // The row data comes from the RowViewHolder stored as the tapped view's tag, so every
        // child view must carry one.
        JSONObject row = ((RowViewHolder) v.getTag()).item;

        BaseFragment detail = new RouteDetailFragment();

        Bundle bundle = new Bundle();
        // The row travels as JSON text under the key "HashMap", so a reader must parse it back
        // into JSON.
        bundle.putString("HashMap", row.toString());
        detail.setArguments(bundle);
        App.instance.show(detail);
        // Returning false reports the click as not consumed by this listener.
        return false;
    }
}

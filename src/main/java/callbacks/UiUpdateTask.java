package callbacks;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.bus.RouteSearchFragment;

/**
 * Kind 4, on the UI thread: shows the given (empty) result on the route search page, with the
 * logo in place of the list.
 */
public final class UiUpdateTask implements Runnable {

    public final RouteSearchFragment fragment;
    public final ArrayList<String> groups;
    public final HashMap<String, ArrayList<JSONObject>> children;
    public final String constraint;
    public final int kind;

    public UiUpdateTask(RouteSearchFragment fragment, ArrayList<String> groups, HashMap<String, ArrayList<JSONObject>> children, String constraint, int kind) {
        this.fragment = fragment;
        this.groups = groups;
        this.children = children;
        this.constraint = constraint;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.adapter.groups = groups;
        fragment.adapter.children = children;
        fragment.adapter.notifyDataSetChanged();
        fragment.logoView.setVisibility(View.VISIBLE);
    }
}

/*
 * Feeds the search box into the route list. Each edit is stored in the shared AppConstants
 * instance and passed to RouteSearchFragment.updateRouteList, while a submit only moves focus to
 * the root view.
 */
package app.bus;

import android.widget.SearchView;

import appconfig.AppConstants;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final RouteSearchFragment fragment;

    public SearchQueryListener(RouteSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        AppConstants.instance.searchQuery = query;
        RouteSearchFragment.updateRouteList(this.fragment, query);
        // Returning true marks the change as handled.
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        this.fragment.rootView.requestFocus();
        return true;
    }
}

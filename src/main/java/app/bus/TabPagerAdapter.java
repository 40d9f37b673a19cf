/*
 * Adapter set on the route detail pager. a() returns the host's pageViews size, which is one or
 * two.
 */
package app.bus;

import android.database.DataSetObservable;

import K0.a_2;

public final class TabPagerAdapter extends a_2 {

	private final DataSetObservable datasetObservable;
	public final RouteDetailFragment host;

	public TabPagerAdapter(RouteDetailFragment host) {
		this.host = host;
		datasetObservable = new DataSetObservable();
	}

	@Override
	public int a() {
		return host.pageViews.size();
	}
}

/*
 * Holds the route detail fragment whose pager registers this listener.
 */
package app.bus;

import K0.g_2;

public final class PageChangeListener implements g_2 {

	public final RouteDetailFragment host;

	public PageChangeListener(RouteDetailFragment host) {
		this.host = host;
	}
}

/*
 * Marks the switch, moves the pager to the chosen tab and recolours the tab titles.
 */
package app.bus;

import android.widget.TabHost;

public final class TabChangeListener implements TabHost.OnTabChangeListener {
	public final RouteDetailFragment host;

	public TabChangeListener(RouteDetailFragment host) {
		this.host = host;
	}
	public void onTabChanged(String tabId)
	{
		 host.tabSwitched = true;
		 host.viewPager.setCurrentItem(host.tabHost.getCurrentTab());
		 host.updateTabColors();
	}
}

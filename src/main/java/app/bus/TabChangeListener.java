package app.bus;

import android.widget.TabHost;

public final class TabChangeListener implements TabHost.OnTabChangeListener {
	public final RouteDetailFragment host;

	public TabChangeListener(RouteDetailFragment zis) {
		host = zis;
	}
	/**
	 * Sets tabSwitched before moving the pager, then recolours the tab titles for the new
	 * selection.
	 */
	public void onTabChanged(String arg0)
	{
		 host.tabSwitched = true;
		 host.viewPager.setCurrentItem(host.tabHost.getCurrentTab());
		 host.updateTabColors();
	}
}

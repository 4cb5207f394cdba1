/*
 * Tab listener for the filter menu. On a tab pick it records the index on FilterMenuView and shows
 * that tab's filters through applyFilterItems. When FilterPredicates marks the tab as the recent
 * one, it passes a copy of the view's recent list instead. Unselect and reselect do nothing.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/** Shows the picked tab's filters (the recent tab shows the recent list). */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final FilterMenuView view;

    public TabSelectedListener(FilterMenuView view) {
        this.view = view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        List<FilterTab> tabs = FilterMenuView.tabsOf(view);
        int position = tab.getPosition();
        // Positions outside the tab list, such as -1 for a tab not in a layout, are ignored
        // without changing the selection.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        view.selectedTabIndex = position;
        FilterTab filterTab = tabs.get(position);
        // The recent list is copied so later changes to recentFilters do not alter the list handed
        // over.
        view.applyFilterItems(util.FilterPredicates.isRecentTab(filterTab) ? new java.util.ArrayList<>(view.recentFilters) : filterTab.filters);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

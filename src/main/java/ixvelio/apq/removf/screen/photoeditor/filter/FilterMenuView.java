/*
 * A vertical panel holding a TabLayout above an EpoxyRecyclerView that a FilterMenuEpoxyController
 * drives. setFilterMenu builds one tab per FilterTab, picks the restored or default tab and copies
 * the recent tab's filters into recentFilters. applyFilterItems and setFilterUris hand the
 * controller a filter list and its preview uris. FilterState holds a tab id, a filter id and an
 * intensity, so a selection can be read with getFilterState and restored with applyFilterState.
 * checkFavorite keeps recentFilters ordered with the latest pick near the front.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import util.FilterPredicates;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ixvelio.apq.removf.R;

import databinding.FilterMenuBinding;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FilterMenuView extends LinearLayout {
    public final FilterMenuBinding binding;
    /**
     * Null until setFilterMenu runs; getTabs treats null as having no tabs.
     */
    public Menu menu;
    /**
     * getEpoxyController casts the lazy value to FilterMenuEpoxyController, so that is the type
     * the initializer must produce.
     */
    public final kotlin.Lazy epoxyControllerDelegate = LazyKt.lazy(new ControllerLazyInitializer(this));
    public final TabSelectedListener tabSelectedListener = new TabSelectedListener(this);
    public FilterListener filterListener;
    public final int maxRecentFilters = 20;
    /**
     * -1 means no tab to restore; getCurrentTab needs a valid index here.
     */
    public int selectedTabIndex = -1;
    /**
     * Starts at 1 and is lowered by setFilterMenu when the menu has fewer tabs.
     */
    public int defaultTabIndex = 1;
    /**
     * A working copy of the recent tab's filters, refilled by setFilterMenu and reordered by
     * checkFavorite.
     */
    public final ArrayList<FilterItem> recentFilters = new ArrayList<>();
    /**
     * Preview uris keyed by filter id, read by applyFilterItems.
     */
    public Map<String, ? extends Uri> uris = MapsKt.emptyMap();

    public interface FilterListener {
        void onFilterSelected(FilterTab filterTab, FilterItem filterItem, boolean changed);
    }

    public static final class FilterState {
        public final String filterTabId;
        public final String filterId;
        public final float filterValue;

        public FilterState(String filterTabId, String filterId, float filterValue) {
            Intrinsics.checkNotNullParameter(filterTabId, "filterTabId");
            Intrinsics.checkNotNullParameter(filterId, "filterId");
            this.filterTabId = filterTabId;
            this.filterId = filterId;
            this.filterValue = filterValue;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FilterState)) {
                return false;
            }
            FilterState filterState = (FilterState) other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the
            // == operator.
            if (!Intrinsics.areEqual(this.filterTabId, filterState.filterTabId) || !Intrinsics.areEqual(this.filterId, filterState.filterId) || Float.compare(this.filterValue, filterState.filterValue) != 0) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Computes (tab id hash * 31 + filter id hash) * 31 plus the float's hash, consistent
            // with equals.
            return Float.hashCode(this.filterValue) + (this.filterTabId.hashCode() * 31 + this.filterId.hashCode()) * 31;
        }

        @Override
        public String toString() {
            return "FilterState(filterTabId=" + this.filterTabId + ", filterId=" + this.filterId + ", filterValue=" + this.filterValue + ")";
        }
    }

    public FilterMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_editor_filter_menu, this);
        // missingId moves ahead before each lookup, so the exception names the first child that
        // was not found.
        int missingId = R.id.divider;
        View divider = ViewBindings.findChildViewById(this, R.id.divider);
        if (divider != null) {
            missingId = R.id.rv_filter;
            EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(this, R.id.rv_filter);
            if (epoxyRecyclerView != null) {
                missingId = R.id.rv_tab;
                TabLayout tabLayout = ViewBindings.findChildViewById(this, R.id.rv_tab);
                if (tabLayout != null) {
                    this.binding = new FilterMenuBinding(this, divider, epoxyRecyclerView, tabLayout);
                    // The controller is created on this first getEpoxyController call, during
                    // construction.
                    epoxyRecyclerView.setController(getEpoxyController());
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    private final FilterTab getCurrentTab() {
        // List.get throws unless selectedTabIndex is a valid tab index, so the initial -1 is not
        // allowed here.
        return getTabs().get(this.selectedTabIndex);
    }

    private final FilterMenuEpoxyController getEpoxyController() {
        return (FilterMenuEpoxyController) this.epoxyControllerDelegate.getValue();
    }

    private final List<FilterTab> getTabs() {
        Menu menu = this.menu;
        List<FilterTab> tabs = null;
        if (menu != null) {
            tabs = menu.tabs;
        }
        return tabs == null ? EmptyList.INSTANCE : tabs;
    }

    private final void setFilterState(FilterState filterState) {
        Object matchingItem;
        // Linear search by tab id that leaves tabIndex at the match, or at -1 when none matches.
        Iterator<FilterTab> tabIterator = getTabs().iterator();
        int tabIndex = 0;
        while (true) {
            if (!tabIterator.hasNext()) {
                tabIndex = -1;
                break;
            } else if (Intrinsics.areEqual(tabIterator.next().id, filterState.filterTabId)) {
                break;
            } else {
                tabIndex++;
            }
        }
        // An unknown tab id clears the selection, as an unknown filter id does.
        if (tabIndex < 0) {
            getEpoxyController().setSelectedItem(null);
            return;
        }
        // getTabAt returns null for an index outside the tab strip, in which case no tab is
        // selected.
        TabLayout.Tab tab = this.binding.tabLayout.getTabAt(tabIndex);
        if (tab != null) {
            tab.select();
        }
        // The recent tab's picks live in recentFilters, not in the tab's own list.
        Iterator filterIterator = (FilterPredicates.isRecentTab(getTabs().get(tabIndex)) ? this.recentFilters : getTabs().get(tabIndex).filters).iterator();
        while (true) {
            if (!filterIterator.hasNext()) {
                matchingItem = null;
                break;
            }
            matchingItem = filterIterator.next();
            if (Intrinsics.areEqual(((FilterItem) matchingItem).id, filterState.filterId)) {
                break;
            }
        }
        FilterItem filterItem = (FilterItem) matchingItem;
        if (filterItem != null) {
            // Writes the saved intensity onto the shared FilterItem instance itself.
            filterItem.setIntensity(filterState.filterValue);
        }
        // When no filter id matches, a null here clears the selection.
        getEpoxyController().setSelectedItem(filterItem);
    }

    public final void applyFilterState(FilterState filterState) {
        if (filterState == null) {
            TabLayout.Tab tab = this.binding.tabLayout.getTabAt(this.defaultTabIndex);
            if (tab != null) {
                tab.select();
            }
            FilterMenuEpoxyController epoxyController = getEpoxyController();
            // This needs a tab at defaultTabIndex; with an empty menu the clamp in setFilterMenu
            // makes it -1, and get throws.
            Iterator filterIterator = getTabs().get(this.defaultTabIndex).filters.iterator();
            Object noneItem;
            while (true) {
                if (!filterIterator.hasNext()) {
                    noneItem = null;
                    break;
                }
                noneItem = filterIterator.next();
                if (FilterPredicates.isNoneItem((FilterItem) noneItem)) {
                    break;
                }
            }
            // The first none item of the default tab is selected, or the selection is cleared if
            // that tab has no none item.
            epoxyController.setSelectedItem((FilterItem) noneItem);
            return;
        }
        setFilterState(filterState);
    }

    public final void applyFilterItems(List<? extends FilterItem> items) {
        // Both setters request a model build, items first and then uris.
        getEpoxyController().setItems(items);
        FilterMenuEpoxyController epoxyController = getEpoxyController();
        Iterable iterable = items;
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator itemIterator = iterable.iterator();
        while (itemIterator.hasNext()) {
            ids.add(((FilterItem) itemIterator.next()).id);
        }
        ArrayList itemUris = new ArrayList();
        Iterator idIterator = ids.iterator();
        while (idIterator.hasNext()) {
            // Ids with no entry in uris are skipped rather than stored as null.
            Uri uri = (Uri) this.uris.get((String) idIterator.next());
            if (uri != null) {
                itemUris.add(uri);
            }
        }
        epoxyController.setUris(itemUris);
    }

    public final List<FilterItem> getAllFilters() {
        // LinkedHashSet keeps first-seen order and drops duplicates by equals, so a filter in two
        // tabs is listed once.
        Set uniqueFilters = new LinkedHashSet();
        Iterable<FilterTab> tabs = getTabs();
        Collection otherTabs = new ArrayList();
        for (FilterTab tab : tabs) {
            // The recent tab is left out because its filters repeat ones from other tabs.
            if (!FilterPredicates.isRecentTab(tab)) {
                otherTabs.add(tab);
            }
        }
        Iterator tabIterator = ((ArrayList) otherTabs).iterator();
        while (tabIterator.hasNext()) {
            uniqueFilters.addAll(((FilterTab) tabIterator.next()).filters);
        }
        return CollectionsKt.toList(uniqueFilters);
    }

    /** Marks the item as picked without telling the listener; null clears the pick. */
    public final void selectFilter(FilterItem filterItem) {
        getEpoxyController().setSelectedItem(filterItem);
    }

    public final FilterItem getFilter() {
        return getEpoxyController().getSelectedItem();
    }

    public final FilterState getFilterState() {
        FilterItem selectedItem = getEpoxyController().getSelectedItem();
        if (selectedItem == null) {
            return null;
        }
        // The tab id comes from the selected tab, not from the tab that holds the item, and needs
        // selectedTabIndex to be valid.
        String tabId = getCurrentTab().id;
        float intensity = selectedItem.intensity;
        String filterId = selectedItem.id;
        return new FilterState(tabId, filterId, intensity);
    }

    public final void setFilterListener(FilterListener filterListener) {
        Intrinsics.checkNotNullParameter(filterListener, "listener");
        this.filterListener = filterListener;
    }

    public final void setFilterMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.menu = menu;
        // Clamps the default tab index to the last tab.
        this.defaultTabIndex = Math.min(this.defaultTabIndex, getTabs().size() - 1);
        FilterMenuBinding filterMenuBinding = this.binding;
        // The tabs are rebuilt from scratch on every call.
        filterMenuBinding.tabLayout.removeAllTabs();
        for (FilterTab filterTab : getTabs()) {
            TabLayout tabLayout = filterMenuBinding.tabLayout;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(filterTab.titleRes);
            // Horizontal padding is cleared while the vertical padding is kept.
            tab.view.setPadding(0, tab.view.getPaddingTop(), 0, tab.view.getPaddingBottom());
            tabLayout.addTab(tab);
        }
        TabLayout tabLayout = filterMenuBinding.tabLayout;
        TabSelectedListener tabSelectedListener = this.tabSelectedListener;
        // Removing the listener before adding it keeps exactly one registration across repeated
        // calls.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        Integer restoredIndex = this.selectedTabIndex;
        // A restored index of 0 or more wins over the default; -1 falls back to defaultTabIndex.
        if (!(restoredIndex.intValue() >= 0)) {
            restoredIndex = null;
        }
        int tabIndex = this.defaultTabIndex;
        if (restoredIndex != null) {
            tabIndex = restoredIndex.intValue();
        }
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabIndex);
        if (selectedTab != null) {
            selectedTab.select();
        }
        // recentFilters is refilled from the first recent tab only and stays empty when the menu
        // has none.
        this.recentFilters.clear();
        FilterTab recentTab = null;
        for (FilterTab filterTab : getTabs()) {
            if (FilterPredicates.isRecentTab(filterTab)) {
                recentTab = filterTab;
                break;
            }
        }
        if (recentTab != null) {
            this.recentFilters.addAll(recentTab.filters);
        }
    }

    public final void setFilterUris(Map<String, ? extends Uri> uris) {
        Intrinsics.checkNotNullParameter(uris, "uris");
        this.uris = uris;
        List<FilterItem> items = getEpoxyController().getItems();
        // Re-applying the current items rebuilds the uri list against the new map.
        applyFilterItems(items == null ? EmptyList.INSTANCE : items);
    }

    public static final class Menu {
        public final List<FilterTab> tabs;

        public Menu(List<FilterTab> tabs) {
            this.tabs = tabs;
        }
    }

    public static final void checkFavorite(FilterMenuView filterMenuView, FilterItem filterItem) {
        // Nothing is recorded for picks made on the recent tab or for the none item.
        if (!FilterPredicates.isRecentTab(filterMenuView.getCurrentTab()) && !FilterPredicates.isNoneItem(filterItem)) {
            ArrayList<FilterItem> recentFilters = filterMenuView.recentFilters;
            // Dropping the earlier copy keeps each filter in the list only once.
            recentFilters.remove(filterItem);
            // The last entry is removed only when more than maxRecentFilters entries remain after
            // the old copy is gone.
            if (recentFilters.size() > filterMenuView.maxRecentFilters) {
                recentFilters.remove(CollectionsKt.getLastIndex(recentFilters));
            }
            // Inserting at index 1 keeps index 0 in place and needs the list to hold at least one
            // entry.
            recentFilters.add(1, filterItem);
        }
    }

    public static final List tabsOf(FilterMenuView filterMenuView) {
        // Static access to getTabs, which returns an empty list while no menu is set.
        return filterMenuView.getTabs();
    }
}

/*
 * Holds the filter menu's root, divider, filter list and tab row exactly as passed to the
 * constructor; no view is found by id here.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;

/** Views of view_editor_filter_menu. */
public final class FilterMenuBinding {
    public final LinearLayout rootView;
    public final View divider;
    public final EpoxyRecyclerView rvFilter;
    public final TabLayout tabLayout;

    public FilterMenuBinding(LinearLayout rootView, View divider, EpoxyRecyclerView rvFilter, TabLayout tabLayout) {
        this.rootView = rootView;
        this.divider = divider;
        this.rvFilter = rvFilter;
        this.tabLayout = tabLayout;
    }
}

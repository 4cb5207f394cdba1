/*
 * A no-argument function that builds the FilterMenuEpoxyController for one FilterMenuView and
 * wires its pick callback. Each pick first goes through FilterMenuView.checkFavorite, and then to
 * the view's filterListener along with the selected tab, if a listener is set.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Creates the filter list controller; a pick goes to the menu's listener with the current tab. */
public final class ControllerLazyInitializer extends Lambda<FilterMenuEpoxyController> implements Function0<FilterMenuEpoxyController> {
    public final FilterMenuView view;

    public ControllerLazyInitializer(FilterMenuView view) {
        super(0);
        this.view = view;
    }

    @Override
    public FilterMenuEpoxyController invoke() {
        FilterMenuEpoxyController controller = new FilterMenuEpoxyController();
        controller.setCallbacks((item, changed) -> {
            FilterMenuView.checkFavorite(view, item);
            FilterMenuView.FilterListener listener = view.filterListener;
            if (listener != null) {
                java.util.List<FilterTab> tabs = FilterMenuView.tabsOf(view);
                // The index is clamped into the tab list: 5 with three tabs gives 2, and -1 gives
                // 0. With no tabs the clamp still gives 0 and get throws, so at least one tab must
                // exist when a filter is picked.
                int index = Math.max(0, Math.min(view.selectedTabIndex, tabs.size() - 1));
                listener.onFilterSelected(tabs.get(index), item, changed);
            }
            // The callback's function type needs a value returned.
            return kotlin.Unit.INSTANCE;
        });
        return controller;
    }
}

/*
 * Tells the "None" filter item and the "Recent" tab apart by comparing ids exactly.
 */
package util;

import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterTab;

/** Tells the shared none item and the recent tab apart from the rest. */
public final class FilterPredicates {
    public static final String NONE_ID = "None";
    public static final String RECENT_TAB_ID = "Recent";

    public static boolean isNoneItem(FilterItem item) {
        // Null-safe and case-sensitive: a null item, or an id of "none", returns false.
        return item != null && NONE_ID.equals(item.id);
    }

    public static boolean isRecentTab(FilterTab tab) {
        return tab != null && RECENT_TAB_ID.equals(tab.id);
    }
}

/*
 * Null-safe check that treats a missing filter and the "None" item alike, as no filter picked.
 */
package util;

import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem;

/** True when no real filter is picked (nothing, or the none item). */
public final class ValueChecks {
    private ValueChecks() {
    }

    public static boolean isEmpty(FilterItem item) {
        return item == null || FilterPredicates.isNoneItem(item);
    }
}

/*
 * Two linear scans over filter lists that stop at the first hit. Neither changes the list or its
 * items.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import java.util.List;

/**
 * findById finds an item by id; anyChanged tells whether any item's value differs from its default.
 */
public final class FilterItems {
    private FilterItems() {
    }

    public static <T extends FilterItem> T findById(String id, List<T> items) {
        for (T item : items) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        // No match, or an empty list, gives null, so callers must check the result.
        return null;
    }

    public static boolean anyChanged(List<? extends FilterItem> items) {
        for (FilterItem item : items) {
            if (item.value != item.defaultValue) {
                return true;
            }
        }
        // An empty list, or one where every value still equals its default, gives false.
        return false;
    }
}

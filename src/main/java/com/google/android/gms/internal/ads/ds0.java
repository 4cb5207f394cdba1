// The app's filter item list helpers under their shrunk name.
package com.google.android.gms.internal.ads;

import java.util.List;

import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem;

/**
 * h finds an item by id; m tells whether any item's value differs from its default.
 */
public final class ds0 {
    private ds0() {
    }

    public static <T extends FilterItem> T h(String id, List<T> items) {
        for (T item : items) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    public static boolean m(List<? extends FilterItem> items) {
        for (FilterItem item : items) {
            if (item.value != item.defaultValue) {
                return true;
            }
        }
        return false;
    }
}

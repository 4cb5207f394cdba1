// The app's filter item list helpers under their shrunk name, plus androidx.core.os.bundleOf (c).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.List;

import kotlin.Pair;

import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem;

/**
 * h finds an item by id; m tells whether any item's value differs from its default.
 */
public final class ds0 {
    private ds0() {
    }

    @SafeVarargs
    public static Bundle c(Pair<String, ?>... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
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

// Stands for merged Kotlin helpers: c = androidx.core.os.bundleOf, m = any item moved off its default value.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.List;

import ixvelio.apq.removf.screen.photoeditor.filter.FilterItem;
import kotlin.Pair;

public final class ds0 {
    public static Bundle c(Pair<String, ?>... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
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

// Stands for androidx.core's bundleOf (androidx.core.os.BundleKt) under its shrunk name.
package b6;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;

public final class k_2 {
    private k_2() {
    }

    public static Bundle c(String key, Object value) {
        return BundleKt.bundleOf(TuplesKt.to(key, value));
    }
}

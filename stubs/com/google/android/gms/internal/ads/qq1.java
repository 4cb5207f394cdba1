// Stands for two shrunk helpers: Kotlin's Intrinsics.areEqual(value, true) on a nullable Boolean (c),
// and the short "something went wrong" toast (d).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.Toast;

import ixvelio.apq.removf.R;

public final class qq1 {
    private qq1() {
    }

    public static boolean c(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    public static void d(Context context) {
        Toast.makeText(context, R.string.toast_something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}

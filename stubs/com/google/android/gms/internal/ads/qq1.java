// Stands for Kotlin's Intrinsics.areEqual(value, true) on a nullable Boolean under its shrunk name.
package com.google.android.gms.internal.ads;

public final class qq1 {
    private qq1() {
    }

    public static boolean c(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}

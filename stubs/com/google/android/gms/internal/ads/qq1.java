// Stands for kotlin.jvm.internal.Intrinsics.areEqual(value, Boolean.TRUE).
package com.google.android.gms.internal.ads;

public final class qq1 {
    public static boolean c(Object value) {
        return Boolean.TRUE.equals(value);
    }
}

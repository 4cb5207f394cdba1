// Stands for Kotlin's kotlin.LazyKt (lazy { }) under its shrunk name.
package com.google.android.gms.internal.ads;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ft0 {
    private ft0() {
    }

    public static <T> Lazy<T> d(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}

// Stands for Kotlin's kotlin.collections.CollectionsKt (firstOrNull, lastOrNull) under its shrunk name.
package rh;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n {
    private n() {
    }

    public static <T> T B(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T G(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }
}

// Stands for Kotlin's kotlin.collections.CollectionsKt under its shrunk name: B = firstOrNull,
// G = lastOrNull, O = toList, F = lastIndex.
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

    public static List O(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static int F(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}

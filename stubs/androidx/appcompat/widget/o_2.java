// Stands for Kotlin's listOf(element) (kotlin.collections.CollectionsKt) under its shrunk name.
package androidx.appcompat.widget;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    public static <T> List<T> i(T element) {
        return CollectionsKt.listOf(element);
    }
}

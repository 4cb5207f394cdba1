// Stands for kotlin.collections.CollectionsKt: O = toList, F = lastIndex.
package rh;

import java.util.List;

public final class n {
    public static List O(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    public static int F(List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}

// Stands for kotlin.collections.CollectionsKt.collectionSizeOrDefault.
package rh;

public final class j_2 {
    public static int q(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}

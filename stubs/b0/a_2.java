// Stands for kotlin.collections.CollectionsKt.throwIndexOverflow.
package b0;

public final class a_2 {
    public static void p() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}

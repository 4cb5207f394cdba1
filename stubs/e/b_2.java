// Stands for kotlin.ResultKt.throwOnFailure (s).
package e;

public final class b_2 {
    public static void s(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

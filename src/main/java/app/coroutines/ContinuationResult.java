/*
 * Stateless static wrapper. throwOnFailure returns normally for a successful result and rethrows
 * the stored exception for a failed one.
 */
package app.coroutines;

import kotlin.ResultKt;

/**
 * Rethrows the exception of a failed step's result for the Kotlin state machines: Kotlin source can't
 * call kotlin.ResultKt.throwOnFailure on a raw result, Java can.
 */
public final class ContinuationResult {
    private ContinuationResult() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

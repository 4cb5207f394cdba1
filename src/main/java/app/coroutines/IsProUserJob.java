/*
 * Single-step coroutine body. invokeSuspend has no label and never suspends: it checks the
 * incoming result and returns PlayBilling.isPurchased() right away. create makes a fresh instance
 * per launch, and invoke runs it with Unit as the input.
 */
package app.coroutines;

import billing.PlayBilling;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine body answering whether the user is pro (billing stand-in: unpaid unless a test set it). */
public final class IsProUserJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {

    public IsProUserJob(Continuation<? super IsProUserJob> completion) {
        // Arity 2 matches Function2's two arguments, the scope and the completion.
        super(2, (Continuation<Object>) (Continuation) completion);
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new IsProUserJob((Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        return ((IsProUserJob) (Object) create(scope, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return PlayBilling.isPurchased();
    }
}

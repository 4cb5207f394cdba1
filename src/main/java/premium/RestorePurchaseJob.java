/*
 * Coroutine body that calls restorePurchase on a PremiumPlanViewModel. create binds a fresh copy
 * to a continuation. invoke creates that copy and runs it with Unit. invokeSuspend rethrows a
 * failed result, calls the view model and returns Unit. There is no suspension point, so one call
 * of invokeSuspend finishes the job.
 */
package premium;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine body of the premium screen's restore purchase: runs PremiumPlanViewModel.restorePurchase. */
public final class RestorePurchaseJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PremiumPlanViewModel viewModel;

    public RestorePurchaseJob(PremiumPlanViewModel viewModel, Continuation<? super RestorePurchaseJob> completion) {
        // Arity 2 stands for the scope and the continuation taken by invoke.
        super(2, (Continuation<Object>) (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new RestorePurchaseJob(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((RestorePurchaseJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure handed in as the result is rethrown here, before restorePurchase is called.
        ResultKt.throwOnFailure(result);
        viewModel.restorePurchase();
        return Unit.INSTANCE;
    }
}

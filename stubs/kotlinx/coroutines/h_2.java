// Stands for kotlinx.coroutines' BuildersKt (launch with defaults, runBlocking) under its shrunk name.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class h_2 {
    private h_2() {
    }

    /** launch(scope, context, start = DEFAULT, block); start and mask are the shrunk default-argument slots. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job g(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        CoroutineContext ctx = context != null ? context : EmptyCoroutineContext.INSTANCE;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }

    /** runBlocking(block) on the calling thread. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object h(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}

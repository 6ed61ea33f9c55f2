/*
 * Provides a singleton coroutine dispatcher that sends every task to the shared DefaultScheduler
 * and reports itself as Dispatchers.IO. dispatch and dispatchYield differ only in the last
 * scheduler flag, which dispatchYield sets to true.
 */
package app.core;

import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;
import kotlinx.coroutines.internal.NamedDispatcher;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, true);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String str) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        // checkParallelism throws first for values below 1. A request at or above the scheduler's
        // MAX_POOL_SIZE cannot narrow anything, so the call returns this dispatcher, wrapped in a
        // NamedDispatcher when a name is given. Smaller values get the default limited view.
        return parallelism >= TasksKt.MAX_POOL_SIZE ? str != null ? new NamedDispatcher(this, str) : this : super.limitedParallelism(parallelism, str);
    }
}

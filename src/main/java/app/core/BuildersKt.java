package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The coroutine launch called in the form Kotlin's default arguments give it.
 */
public final class BuildersKt {
    private BuildersKt() {
    }

    /**
     * Starts the block in a new coroutine of the scope and returns its job, as kotlinx.coroutines'
     * launch does. The mask tells which arguments the caller left at their defaults: with bit 1 set
     * the context is taken as empty, so the coroutine runs in the scope's own context. The start
     * mode is always the default one, so the block is scheduled at once.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext usedContext = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        return kotlinx.coroutines.BuildersKt.launch(scope, usedContext, CoroutineStart.DEFAULT, block);
    }
}

package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Runs a suspending block in a new coroutine scope (kotlinx's coroutineScope), as PointerInputRouter
 * calls it for the tooltip's gesture blocks.
 */
public final class PreferenceKeys {
    private PreferenceKeys() {
    }

    /**
     * Runs block with a child scope of the caller's coroutine and returns its result, or the
     * suspended marker while it is still running. The scope ends only when all its children end.
     */
    public static Object runScoped(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}

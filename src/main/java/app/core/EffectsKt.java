package app.core;

import androidx.compose.runtime.Composer;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Compose runtime's effect functions in the form with the composer passed by hand, for Kotlin
 * callers that hold the composer themselves. Kotlin can't name the runtime's own EffectsKt class
 * and can't call a composable with an explicit composer, so each method here hands its arguments
 * unchanged to the function of the same name in androidx.compose.runtime.EffectsKt. The blocks are
 * taken untyped, as the callers hold them.
 */
public final class EffectsKt {
    private EffectsKt() {
    }

    /**
     * Starts block in the composition's coroutine scope when this call enters the composition,
     * cancels it when the call leaves, and restarts it whenever key differs from the last time.
     */
    public static void LaunchedEffect(Object key, Function2 block, Composer composer, int changed) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer, changed);
    }

    /**
     * Runs effect when this call enters the composition and the disposal it returns when the call
     * leaves it; a key different from the last time disposes the old effect and runs it again.
     */
    public static void DisposableEffect(Object key, Function1 effect, Composer composer, int changed) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(key, effect, composer, changed);
    }

    /**
     * A coroutine scope bound to the composition: its jobs are cancelled when the remembered scope
     * leaves the composition. The context adds to the composition's own and may not carry a Job.
     */
    public static CoroutineScope createCompositionCoroutineScope(CoroutineContext coroutineContext, Composer composer) {
        return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(coroutineContext, composer);
    }
}

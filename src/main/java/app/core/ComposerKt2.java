package app.core;

import androidx.compose.runtime.ComposerKt;

/**
 * The Compose runtime's composition tracing calls under the name some composable bodies use.
 * Each call goes unchanged to ComposerKt, as ComposeTraceKt does.
 */
public final class ComposerKt2 {
    private ComposerKt2() {
    }

    /** True while a composition tracer is installed and tracing. */
    public static boolean isTraceInProgress() {
        return ComposerKt.isTraceInProgress();
    }

    /** Starts the trace section of the composable with the given key, change flags and source info. */
    public static void traceEventStart(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    /** Ends the trace section that the last traceEventStart began. */
    public static void traceEventEnd() {
        ComposerKt.traceEventEnd();
    }

    /** Reports a broken runtime invariant at once, as ComposerKt.composeImmediateRuntimeError does. */
    public static void composeImmediateRuntimeError(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }
}

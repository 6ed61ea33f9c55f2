/*
 * Holds one static MutableStateFlow for error state, starting at null; the private constructor
 * leaves INSTANCE as the only holder.
 */
package app.core;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ErrorStateHolder {
    static final ErrorStateHolder INSTANCE = new ErrorStateHolder();
    static final MutableStateFlow DefaultErrorStateFlow = StateFlowKt.MutableStateFlow(null);

    private ErrorStateHolder() {
    }

    private static void defaultErrorStateFlowAnnotations() {
    }
}

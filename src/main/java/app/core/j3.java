package app.core;

import kotlin.jvm.functions.Function0;

/**
 * The click action of a modal bottom sheet's scrim in its semantics: it calls onDismissRequest
 * and reports the click as handled. kind is the lambda number the caller passes (3); it does not
 * change what invoke does.
 */
public final class j3 implements Function0 {
    public final Function0 onDismissRequest;
    public final int kind;

    public j3(Function0 onDismissRequest, int kind) {
        this.onDismissRequest = onDismissRequest;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onDismissRequest.invoke();
        return Boolean.TRUE;
    }
}

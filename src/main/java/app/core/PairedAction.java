/*
 * Runs two no-argument actions in order, first then second, and returns Unit. Every kind value
 * runs the same steps, so kind has no effect on behaviour.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class PairedAction implements Function0 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public PairedAction(Function0 function0, Function0 function02, int i) {
        this.kind = i;
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Object invoke() {
        // An exception from the first action stops the second from running.
        switch (this.kind) {
            case 0:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            case 1:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            case 2:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
        }
    }
}

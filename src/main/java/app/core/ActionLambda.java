package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row action that captures nothing; kind selects the body. Kind 9 is the action the operation
 * log page remembers for each of its rows (ComposeLambda4 kind 3): with nothing captured it has no
 * entry to act on, and it does nothing.
 */
public final class ActionLambda implements Function0 {
    public final int kind;

    public ActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

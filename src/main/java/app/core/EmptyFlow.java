/*
 * Implements a Flow whose collect returns the Unit singleton at once without calling the
 * collector, so collectors receive no values.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyFlow implements Flow {
    public static final EmptyFlow INSTANCE = new EmptyFlow();

    private EmptyFlow() {
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return Unit.INSTANCE;
    }
}

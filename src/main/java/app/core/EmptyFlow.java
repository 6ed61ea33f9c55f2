package app.core;

import kotlin.coroutines.Continuation;
import app.core.yD;
import app.core.zD;

/**
 * A stateless singleton: collect returns at once without calling the collector.
 */
public final class EmptyFlow implements yD {
    public static final EmptyFlow INSTANCE = new EmptyFlow();

    private EmptyFlow() {
    }

    @Override
    public Object collect(zD collector, Continuation continuation) {
        return Unit.INSTANCE;
    }
}

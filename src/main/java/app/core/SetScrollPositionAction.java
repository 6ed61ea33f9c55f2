package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.node.LookaheadCapablePlaceable;

/** Writes the two stored values into the host's state and passes that state to the provider's callback, if one is set. */
public final class SetScrollPositionAction extends Lambda implements Function0 {
    public final LookaheadCapablePlaceable scrollHost;
    public final long firstPosition;
    public final long secondPosition;
    public final BooleanStateProvider stateProvider;
    public SetScrollPositionAction(LookaheadCapablePlaceable scrollHost, long first, long second, BooleanStateProvider booleanStateProvider) {
        super(0);
        this.scrollHost = scrollHost;
        this.firstPosition = first;
        this.secondPosition = second;
        this.stateProvider = booleanStateProvider;
    }

    @Override
    public final Object invoke() {
        // All three writes finish before the callback runs, so it sees the new positions. If
        // settings.getRulers() gives null, only the writes happen.
        this.scrollHost.u0().e = false;
        this.scrollHost.u0().R = firstPosition;
        this.scrollHost.u0().S = secondPosition;
        Function1 action = this.stateProvider.settings.getRulers();
        if (action != null) action.invoke(this.scrollHost.u0());
        return Unit.INSTANCE;
    }
}

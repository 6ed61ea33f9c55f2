/*
 * Coroutine body that clears two boolean Compose states when the session state is active and in
 * fullscreen display mode. create copies the three captured state references into a fresh instance
 * bound to a new continuation. invoke builds that instance and runs invokeSuspend once with Unit.
 * The body contains no suspension point, so a single call finishes the work and returns Unit.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;

public final class FullscreenResetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $lockFlag$delegate;
    public final MutableState $scaledChromeFlag$delegate;
    public final State $state;

    public FullscreenResetAction(State stateFlowValue, MutableState state, MutableState state2, Continuation continuation) {
        super(2, continuation);
        this.$state = stateFlowValue;
        this.$lockFlag$delegate = state;
        this.$scaledChromeFlag$delegate = state2;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // create runs for each launch, so every run gets its own continuation while sharing the
        // same three state holders.
        return new FullscreenResetAction(this.$state, this.$lockFlag$delegate, this.$scaledChromeFlag$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FullscreenResetAction action = (FullscreenResetAction) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and Unit is returned whatever happens inside
        // it.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, it is rethrown here before any state is read or
        // written.
        ResultKt.throwOnFailure(obj);
        // Both flags are cleared while the state is active in fullscreen mode.
        if (((PlayerSessionState) this.$state.getValue()).active && ((PlayerSessionState) this.$state.getValue()).displayMode == ScreenMode.FULLSCREEN) {
            MutableState state = this.$lockFlag$delegate;
            Boolean bool = Boolean.FALSE;
            state.setValue(bool);
            this.$scaledChromeFlag$delegate.setValue(bool);
        }
        return Unit.INSTANCE;
    }
}

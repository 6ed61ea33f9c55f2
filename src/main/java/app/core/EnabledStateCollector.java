/*
 * Coroutine body, started with a flag and a state holder, that finishes in a single step without
 * suspending. When the flag is set it reads the state's value as a Number, and in every case it
 * returns Unit.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnabledStateCollector extends SuspendLambda implements Function2 {
    public final boolean isActive;
    public final MutableState state;

    public EnabledStateCollector(boolean z, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.isActive = z;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the new continuation, copying the captured
        // flag and state.
        return new EnabledStateCollector(this.isActive, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs its body at once with Unit, then returns Unit whatever
        // the body produced.
        EnabledStateCollector collector = (EnabledStateCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in from a resumed continuation is rethrown here before any work
        // is done.
        ResultKt.throwOnFailure(obj);
        // The read casts the stored value to Number, so a state holding a non-numeric value throws
        // ClassCastException only when isActive is true.
        if (this.isActive) {
            MutableState valueState = this.state;
            ScopeAction action = PlayerBindings.duration;
            ((Number) valueState.getValue()).intValue();
        }
        ScopeAction action = PlayerBindings.duration;
        return Unit.INSTANCE;
    }
}

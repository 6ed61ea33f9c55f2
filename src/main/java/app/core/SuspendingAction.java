/*
 * Coroutine lambda of arity two that captures seventeen values, from a Boolean and a controller to
 * several state holders, a float and a long, without reading any of them in its body. invoke
 * builds a fresh copy through create and runs it once. invokeSuspend only checks the incoming
 * result, so a run either rethrows a stored failure or ends with Unit.
 */
package app.core;
import androidx.compose.runtime.MutableIntState;
import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

/** Coroutine body that rethrows a failed result and otherwise completes; re-creating it carries over all captured values. */
public final class SuspendingAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Boolean enabled;
    public final Controller2 controller;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableIntState firstValue;
    public final MutableIntState secondValue;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;
    public final MutableIntState thirdValue;
    public final float factor;
    public final MutableState ninthState;
    public final long time;
    public final MutableState tenthState;

    public SuspendingAction(final Boolean enabled, final Controller2 controller, final MutableState firstState, final MutableState secondState, final MutableState thirdState, final MutableIntState firstValue, final MutableIntState secondValue, final MutableState fourthState, final MutableState fifthState, final MutableState sixthState, final MutableState seventhState, final MutableState eighthState, final MutableIntState thirdValue, final float factor, final MutableState ninthState, final long time, final MutableState tenthState, final Continuation continuation) {
        // Arity 2 matches Function2; the continuation is handed to the SuspendLambda superclass.
        super(2, continuation);
        this.enabled = enabled;
        this.controller = controller;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.thirdValue = thirdValue;
        this.factor = factor;
        this.ninthState = ninthState;
        this.time = time;
        this.tenthState = tenthState;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation3) {
        // Every captured field is passed through unchanged and only the continuation is new; the
        // first argument is ignored, so a copy never depends on the value it was created with.
        return new SuspendingAction(this.enabled, this.controller, this.firstState, this.secondState, this.thirdState, this.firstValue, this.secondValue, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.thirdValue, this.factor, this.ninthState, this.time, this.tenthState, continuation3);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The cast is needed because create is declared to return Continuation; the value from
        // invokeSuspend is discarded and Unit is returned in its place.
        final SuspendingAction suspendingAction = (SuspendingAction)this.create(o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        suspendingAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A Result failure passed in is rethrown here; Unit, as passed by invoke, goes through and
        // the body returns Unit.
        ResultKt.throwOnFailure(o);
        return Unit.INSTANCE;
    }
}

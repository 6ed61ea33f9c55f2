/*
 * A one-argument suspend lambda that sets an AnimatableValue directly to a target value. Its body
 * calls AnimatableValue.stopAnimation on the owner, coerces the value to the owner's bounds, and
 * writes the result into both the animation state and the current-value state. create copies owner
 * and value into a new instance bound to the given continuation. invoke builds such a copy and
 * runs its body once with Unit.
 */
package app.core;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetValueContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final AnimatableValue owner;
    public final Object value;

    public SetValueContinuation(AnimatableValue owner, Object value, Continuation completion) {
        super(1, completion);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new SetValueContinuation(this.owner, this.value, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        // A new instance is used for each call, so this object's own continuation state is never
        // reused.
        SetValueContinuation continuation = (SetValueContinuation) this.create((Continuation) p1);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the result carries a failure; invoke always passes Unit, so
        // that path does not throw here.
        ResultKt.throwOnFailure(result);
        AnimatableValue.stopAnimation(this.owner);
        // Stopping the animation comes first, so no running animation can overwrite the value
        // written next.
        Object newValue = AnimatableValue.coerceToBounds(this.owner, this.value);
        // Both states receive the same coerced value, the animation state first and then the
        // current value.
        this.owner.animationState.setValue$animation_core(newValue);
        this.owner.currentValueState.setValue(newValue);

        return Unit.INSTANCE;
    }
}

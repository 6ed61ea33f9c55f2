/*
 * Coroutine body, built as a Kotlin suspend lambda of arity 2, that re-runs the mini player's
 * morph layout. It holds the player mode state, the activity, context, player callback and six
 * layout states. create copies all of these into a fresh instance for each launch, and invoke runs
 * that instance. invokeSuspend calls doMorphTransform with the reason "mini resized" only while
 * the mode is IN_APP_MINI, and otherwise does nothing.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

// Coroutine run after the mini player was resized; re-applies the layout while the
// player is still in IN_APP_MINI mode.
public final class MiniResizeAnimator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState hostState;
    public final Activity activity;
    public final MutableState offsetXState;
    public final MutableState offsetYState;
    public final MutableState widthState;
    public final MutableState heightState;
    public final MutableState targetXState;
    public final MutableState targetYState;
    public final Context context;
    public final LannoRoPlayer callback;

    /**
     * Parameter names differ from the fields they fill. The order is hostState, activity, offsetX,
     * offsetY, width, height, targetX, targetY, context, callback, then the continuation; arity 2
     * matches Function2.
     */
    public MiniResizeAnimator(MutableState state, Activity activity, MutableState writeState, MutableState stateFlow, MutableState stateFlow2, MutableState pausingScope, MutableState resumingScope, MutableState writeState2, Context context, LannoRoPlayer lannoRoPlayer, Continuation supervisorNode) {
        super(2, supervisorNode);
        this.hostState = state;
        this.activity = activity;
        this.offsetXState = writeState;
        this.offsetYState = stateFlow;
        this.widthState = stateFlow2;
        this.heightState = pausingScope;
        this.targetXState = resumingScope;
        this.targetYState = writeState2;
        this.context = context;
        this.callback = lannoRoPlayer;
    }

    @Override
    public final Continuation create(Object obj, Continuation supervisorNode) {
        MutableState state = this.hostState;
        MutableState pausingScope = this.offsetXState;
        MutableState resumingScope = this.offsetYState;
        MutableState stateFlow = this.targetXState;
        MutableState stateFlow2 = this.targetYState;
        // The arguments follow the constructor's order, so the local names do not match their
        // roles; for example, pausingScope holds offsetXState and stateFlow holds targetXState.
        return new MiniResizeAnimator(state, this.activity, pausingScope, resumingScope, this.widthState, this.heightState, stateFlow, stateFlow2, this.context, this.callback, supervisorNode);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends: invokeSuspend always returns Unit.INSTANCE. Running it directly and
        // returning unit is therefore equivalent.
        MiniResizeAnimator miniResizeAnimator = (MiniResizeAnimator) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        miniResizeAnimator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        ScopeAction2 cornerShapeSmall = PlayerLayerKt.cornerShapeSmall;
        MutableState state = this.hostState;
        // The mode is read when the body runs, so the layout is skipped if the player has already
        // left mini mode.
        if (((PlayerMode) state.getValue()) == PlayerMode.IN_APP_MINI) {
            // hostState is passed fifth here, between widthState and heightState.
            PlayerLayerKt.doMorphTransform(this.activity, this.offsetXState, this.offsetYState, this.widthState, state, this.heightState, this.targetXState, this.targetYState, this.context, this.callback, "mini resized");
        }
        return Unit.INSTANCE;
    }
}

package app.core;

import android.app.Activity;
import android.content.Context;

import app.core.AG0;
import app.core.Cy0;
import app.core.J20;
import app.core.QQ;
import app.core.WF;
import app.core.Xr;

// Coroutine run after the mini player was resized; re-applies the layout while the
// player is still in IN_APP_MINI mode.
public final class MiniResizeAnimator extends Cy0 implements WF {
    public final J20 hostState;
    public final Activity activity;
    public final J20 offsetXState;
    public final J20 offsetYState;
    public final J20 widthState;
    public final J20 heightState;
    public final J20 targetXState;
    public final J20 targetYState;
    public final Context context;
    public final LannoRoPlayer callback;

    public MiniResizeAnimator(J20 state, Activity activity, J20 writeState, J20 stateFlow, J20 stateFlow2, J20 pausingScope, J20 resumingScope, J20 writeState2, Context context, LannoRoPlayer lannoRoPlayer, Continuation3 supervisorNode) {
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
    public final Continuation3 create(Object obj, Continuation3 supervisorNode) {
        J20 state = this.hostState;
        J20 pausingScope = this.offsetXState;
        J20 resumingScope = this.offsetYState;
        J20 stateFlow = this.targetXState;
        J20 stateFlow2 = this.targetYState;
        return new MiniResizeAnimator(state, this.activity, pausingScope, resumingScope, this.widthState, this.heightState, stateFlow, stateFlow2, this.context, this.callback, supervisorNode);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends: invokeSuspend always returns AG0.a. Running it directly and
        // returning unit is therefore equivalent.
        MiniResizeAnimator miniResizeAnimator = (MiniResizeAnimator) create((CoroutineScope2) obj, (Continuation3) obj2);
        AG0 unit = AG0.a;
        miniResizeAnimator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Xr suspendMarker = Xr.COROUTINE_SUSPENDED;
        QQ.w(obj);
        ScopeAction2 cornerShapeSmall = PlayerLayerKt.cornerShapeSmall;
        J20 state = this.hostState;
        // If the mode is no longer IN_APP_MINI by the time this runs, nothing is re-applied.
        if (((PlayerMode) state.getValue()) == PlayerMode.IN_APP_MINI) {
            PlayerLayerKt.doMorphTransform(this.activity, this.offsetXState, this.offsetYState, this.widthState, state, this.heightState, this.targetXState, this.targetYState, this.context, this.callback, "mini resized");
        }
        return AG0.a;
    }
}

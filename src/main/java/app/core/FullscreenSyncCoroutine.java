/*
 * One-shot coroutine that keeps the player's fullscreen handoff state in step with the float
 * window. While the enabled state is true and the float window reports an expand transition, it
 * reattaches the player's TextureView once the fullscreen layout has a positive size. Once the
 * transition is over, it resets the enabled, pending and mode states back to overlay. All state is
 * shared MutableState passed in by the caller, and the body never suspends.
 */
package app.core;
import kotlin.ResultKt;
import kotlin.Unit;

import android.widget.FrameLayout;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.view.TextureView;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.IntSize;

public final class FullscreenSyncCoroutine extends SuspendLambda implements Function2 {
    public final LannoRoPlayer controller;
    public final MutableState enabledState;
    public final MutableIntHolder intState;
    public final MutableState modeState;
    public final MutableState pendingRef;
    public final MutableState sizeState;
    public final MutableState ticketState;

    public FullscreenSyncCoroutine(LannoRoPlayer lannoRoPlayer, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableIntHolder mutableIntHolder, Continuation continuation3) {
        super(2, continuation3);
        this.controller = lannoRoPlayer;
        this.enabledState = mutableState;
        this.pendingRef = mutableState2;
        this.modeState = mutableState3;
        this.ticketState = mutableState4;
        this.sizeState = mutableState5;
        this.intState = mutableIntHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation3) {
        return new FullscreenSyncCoroutine(this.controller, this.enabledState, this.pendingRef, this.modeState, this.ticketState, this.sizeState, this.intState, continuation3);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance from the same captured states and runs it to
        // completion with Unit, because nothing in the body suspends.
        FullscreenSyncCoroutine fullscreenSyncCoroutine = (FullscreenSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        fullscreenSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableState mutableState = this.enabledState;
        CornerShape cornerShapeSmall = PlayerLayerKt.cornerShapeSmall;
        // Nothing happens while the enabled state is false.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            FrameLayout overlayRoot = PlayerFloatWindow.overlayRoot;
            if (PlayerFloatWindow.isExpandTransition()) {
                MutableState mutableState2 = this.ticketState;
                boolean hasSize = false;
                // The ticket check limits the reattach to one run until the ticket state is
                // cleared, and only FULLSCREEN mode qualifies.
                if (!PlayerLayerKt.readEnabled(mutableState2) && this.modeState.getValue() == PlayerMode.FULLSCREEN) {
                    // IntSize packs width in the high 32 bits and height in the low 32, and both
                    // must be positive. Example: a 1080x1920 size passes, while 0x1920 does not.
                    if (((int) (((IntSize) this.sizeState.getValue()).getPackedValue() >> 32)) > 0 && ((int) (((IntSize) this.sizeState.getValue()).getPackedValue() & 4294967295L)) > 0) {
                        hasSize = true;
                    }
                    if (hasSize) {
                        LannoRoPlayer lannoRoPlayer = this.controller;
                        TextureView overlayCallback = lannoRoPlayer.textureView;
                        if (overlayCallback != null) {
                            // The ticket is set before the attach, so a second run during the same
                            // transition skips this block.
                            mutableState2.setValue(Boolean.TRUE);
                            lannoRoPlayer.setVideoTextureView(overlayCallback);
                            // Stores the player's textureChangeCount as read right after the
                            // reattach.
                            this.intState.setIntValue(lannoRoPlayer.textureChangeCount);
                        }
                    }
                }
            } else {
                // Once the expand transition has ended, the sync disables itself, drops the
                // pending reference and returns the mode to OVERLAY.
                mutableState.setValue(Boolean.FALSE);
                this.pendingRef.setValue(null);
                this.modeState.setValue(PlayerMode.OVERLAY);
            }
        }
        return Unit.INSTANCE;
    }
}

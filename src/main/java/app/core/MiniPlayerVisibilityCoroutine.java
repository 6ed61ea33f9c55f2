/*
 * Runs a one-shot check on whether to attach the controller's TextureView while the player is in
 * the in-app mini mode. Nothing in invokeSuspend suspends, so each launch finishes in a single
 * call. If the $index flag is set but PlayerFloatWindow reports no active handoff, the flag is
 * cleared. Otherwise, the view is attached when readBooleanStateAlt($state) is false, the mode is
 * IN_APP_MINI, the measured size is non-zero and a texture view exists. The controller's
 * textureChangeCount is then copied into $playerTextureView.
 */
package app.core;
import kotlin.ResultKt;

import android.widget.FrameLayout;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import android.view.TextureView;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.IntSize;

public final class MiniPlayerVisibilityCoroutine extends SuspendLambda implements Function2 {
    public final LannoRoPlayer $controller;
    public final MutableState $index;
    public final MutableState $state;
    public final MutableState $position;
    public final MutableState $isActiveBoost$delegate;
    public final ValueHolder2 $playerTextureView;

    public MiniPlayerVisibilityCoroutine(LannoRoPlayer lannoRoPlayer, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, ValueHolder2 valueHolder2, Continuation continuation) {
        super(2, continuation);
        this.$controller = lannoRoPlayer;
        this.$index = mutableState;
        this.$state = mutableState2;
        this.$position = mutableState3;
        this.$isActiveBoost$delegate = mutableState4;
        this.$playerTextureView = valueHolder2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MiniPlayerVisibilityCoroutine(this.$controller, this.$index, this.$state, this.$position, this.$isActiveBoost$delegate, this.$playerTextureView, continuation);
    }

    /**
     * Builds a fresh instance for the given continuation and runs its body at once, with Unit as
     * the result value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((MiniPlayerVisibilityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (((Boolean) this.$index.getValue()).booleanValue()) {
            FrameLayout frameLayout = PlayerFloatWindow.overlayRoot;
            if (!PlayerFloatWindow.isHandoffActive()) {
                this.$index.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // IntSize packs the width into the high 32 bits and the height into the low 32 bits.
            // Both must be positive, so an unmeasured 0x0 size skips the attach.
            if (!PlayerLayerKt.readBooleanStateAlt(this.$state) && ((PlayerMode) this.$position.getValue()) == PlayerMode.IN_APP_MINI && ((int) (((IntSize) this.$isActiveBoost$delegate.getValue()).getPackedValue() >> 32)) > 0 && ((int) (((IntSize) this.$isActiveBoost$delegate.getValue()).getPackedValue() & 4294967295L)) > 0) {
                LannoRoPlayer lannoRoPlayer = this.$controller;
                TextureView tv = lannoRoPlayer.textureView;
                if (tv != null) {
                    // $state is set to true before setVideoTextureView is called, and the count is
                    // read only after that call returns.
                    this.$state.setValue(Boolean.TRUE);
                    lannoRoPlayer.setVideoTextureView(tv);
                    int i = lannoRoPlayer.textureChangeCount;
                    this.$playerTextureView.setIntValue(i);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

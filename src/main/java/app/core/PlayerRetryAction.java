/*
 * Kotlin function reference that calls PlayerLayerKt.retry with the captured player, launch
 * request, loading state and error state. Both variants make the same call.
 */
package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class PlayerRetryAction extends FunctionReferenceImpl implements Function0 {
    public final int variant;
    public final LannoRoPlayer player;
    public final BrowserLaunchRequest launch;
    public final MutableState loadingState;
    public final MutableState errorState;

    public PlayerRetryAction(LannoRoPlayer playerEngine, BrowserLaunchRequest videoLaunch, MutableState mutableState, MutableState mutableState2, int i) {
        // Arity 0, owner class, name and signature describe this reference to Kotlin reflection
        // and are used when references are compared or printed.
        super(0, Delays.class, "retry", "PlayerLayer$retry(Lcom/lannoro/ui/player/PlayerEngine;Lcom/lannoro/ui/player/VideoLaunch;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.variant = i;
        this.player = playerEngine;
        this.launch = videoLaunch;
        this.loadingState = mutableState;
        this.errorState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Arguments are passed in the order player, launch, loading state, error state.
                PlayerLayerKt.retry(this.player, this.launch, this.loadingState, this.errorState);
                return Unit.INSTANCE;
            default:
                PlayerLayerKt.retry(this.player, this.launch, this.loadingState, this.errorState);
                return Unit.INSTANCE;
        }
    }
}

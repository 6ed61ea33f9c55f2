/*
 * Commits a chosen playback position. The Long argument is stored in the position state and the
 * player seeks to it. Then both the seeking flag and the gesture holder's expanded flag are set to
 * false. Both kind values run identical steps.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import kotlin.jvm.functions.Function1;

public final class PlaybackPositionCallback implements Function1 {
    public final int kind;
    public final LannoRoPlayer player;
    public final ViewStateHolder gestureState;
    public final MutableLongState positionState;
    public final MutableState seekingFlag;

    public PlaybackPositionCallback(LannoRoPlayer player, ViewStateHolder gestureState, MutableLongState positionState, MutableState seekingFlag, int i) {
        this.kind = i;
        this.player = player;
        this.gestureState = gestureState;
        this.positionState = positionState;
        this.seekingFlag = seekingFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a non-null Long; an Integer or any other Number fails the
                // cast, and null fails unboxing.
                long longValue = (Long) obj;
                ((MutableLongState) this.positionState).setLongValue(longValue);
                ((LannoRoPlayer) this.player).seekTo(longValue);
                Boolean bool = Boolean.FALSE;
                ((MutableState) this.seekingFlag).setValue(bool);
                ((ViewStateHolder) this.gestureState).expanded.setValue(bool);
                return Unit.INSTANCE;
            default:
                long longValue2 = (Long) obj;
                ((MutableLongState) this.positionState).setLongValue(longValue2);
                ((LannoRoPlayer) this.player).seekTo(longValue2);
                Boolean bool2 = Boolean.FALSE;
                ((MutableState) this.seekingFlag).setValue(bool2);
                ((ViewStateHolder) this.gestureState).expanded.setValue(bool2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Acts as one of two callbacks, chosen by kind. Kind 0 handles a tap Offset: it shows the controls
 * and usually clears the subtitle state. Kind 1 takes a Long and forwards it, together with the
 * held values, to AnimateUtils.animateSeek. The five reference fields hold different types in each
 * mode, so each cast in invoke holds only for the constructor that set that kind.
 */
package app.core;

import androidx.compose.ui.unit.IntSize;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

public final class PlaybackCallback implements Function1 {

    public final int kind;
    public final Object $loadGeneration;
    public final float $paddingXPx;
    public final Object $resetSourceBlock;
    public final State $mediaPlayerRef;
    public final Object $hasStartedPlaying;

    public PlaybackCallback(Ref.ObjectRef ref, float f, SeekableSource seekableSource, SourceCursor sourceCursor, Function1 function1) {
        this.kind = 1;
        this.$loadGeneration = ref;
        this.$paddingXPx = f;
        this.$resetSourceBlock = seekableSource;
        this.$mediaPlayerRef = sourceCursor;
        this.$hasStartedPlaying = function1;
    }

    public PlaybackCallback(float f, ViewStateHolder playerState, MutableState controlsAlpha, MutableState controlsVisible, MutableState showControls) {
        this.kind = 0;
        this.$paddingXPx = f;
        this.$loadGeneration = playerState;
        this.$resetSourceBlock = controlsAlpha;
        this.$mediaPlayerRef = controlsVisible;
        this.$hasStartedPlaying = showControls;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                float paddingXPx = $paddingXPx;
                ViewStateHolder ps = (ViewStateHolder) $loadGeneration;
                MutableState controlsAlpha = (MutableState) $resetSourceBlock;
                MutableState controlsVisible = (MutableState) $mediaPlayerRef;
                MutableState showControls = (MutableState) $hasStartedPlaying;
                Offset tap = (Offset) object;
                // Offset stores x as float bits in its high 32 bits, and the width comes from the
                // high 32 bits of the IntSize in controlsAlpha. With width 1080 and padding 48, x
                // 30 is on the left edge, x 1040 reaches the right edge at 1032, and x 500 falls
                // through to the later branches.
                boolean leftEdge = Float.intBitsToFloat((int) (tap.getPackedValue() >> 32)) <= paddingXPx;
                if (leftEdge || Float.intBitsToFloat((int) (tap.getPackedValue() >> 32)) >= ((int) (((IntSize) controlsAlpha.getValue()).getPackedValue() >> 32)) - paddingXPx) {
                    controlsVisible.setValue(Boolean.TRUE);
                    ps.subtitle.setValue(null);
                } else if (ps.pending) {
                    controlsVisible.setValue(Boolean.TRUE);
                } else {
                    long now = System.currentTimeMillis();
                    // showControls records whether this tap comes less than 600 ms after
                    // lastTimestamp. In both branches the controls are shown and the subtitle is
                    // cleared.
                    showControls.setValue((now - ps.lastTimestamp) < 600);
                    if (((Boolean) showControls.getValue()).booleanValue()) {
                        controlsVisible.setValue(Boolean.TRUE);
                        ps.subtitle.setValue(null);
                    } else {
                        controlsVisible.setValue(Boolean.TRUE);
                        ps.subtitle.setValue(null);
                    }
                }
                return Unit.INSTANCE;
            default:
                long it = (Long) object;
                Object raw = ((Ref.ObjectRef) $loadGeneration).element;
                // The ref's element must be filled before a seek value arrives, because a null
                // element makes checkNotNull throw.
                Intrinsics.checkNotNull(raw);
                AnimateUtils.animateSeek((MediaSink) raw, it, $paddingXPx, (SeekableSource) $resetSourceBlock, (SourceCursor) $mediaPlayerRef, (Function1) $hasStartedPlaying);
                return Unit.INSTANCE;
        }
    }
}

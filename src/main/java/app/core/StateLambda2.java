/*
 * A no-argument callback whose action is chosen by kind. Kind 0 invalidates the node, kind 1 turns
 * the node's packed size into an Offset, and any other value maps the origin through the current
 * PositionSource.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.geometry.Offset;

public final class StateLambda2 implements Function0 {
    public final StateNode node;
    public final int kind;

    public StateLambda2(StateNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                long packedSize = this.node.packedSize;
                return Offsets.offsetOf(packedSize);
            }
            default: {
                PositionSource position = (PositionSource) this.node.positionState.getValue_2();
                long packedPosition;
                if (position != null) {
                    // 0L packs two zero floats, so this maps the node's own origin.
                    packedPosition = position.mapPosition(0L);
                } else {
                    // two packed NaN floats: no position available
                    packedPosition = 9205357640488583168L;
                }

                return Offsets.offsetOf(packedPosition);
            }
            // This case is listed after default but still matches kind 0, because the order of
            // cases does not affect matching.
            case 0: {
                this.node.invalidate();
                return Unit.INSTANCE;
            }
        }
    }
}

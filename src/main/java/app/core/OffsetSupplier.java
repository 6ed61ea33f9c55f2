/*
 * Supplies one of three values from an OffsetController, chosen by kind: kind 0 gives the current
 * index, kind 1 gives the result of snapping to a computed target, and any other kind gives the
 * controller's calculateTarget.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.IntState;

public final class OffsetSupplier implements Function0 {
    public final int kind;
    public final OffsetController controller;

    public OffsetSupplier(OffsetController offsetController, int kind) {
        this.kind = kind;
        this.controller = offsetController;
    }

    @Override
    public final Object invoke() {
        int target;
        int i = this.kind;
        OffsetController offsetController = this.controller;
        switch (i) {
            case 0:
                // With the gate disabled, the fallback index is used instead of the stored int
                // state.
                return !offsetController.gate.isEnabled() ? Integer.valueOf(offsetController.fallbackIndex()) : Integer.valueOf(offsetController.intState.getIntValue());
            case 1:
                if (!offsetController.gate.isEnabled()) {
                    target = offsetController.fallbackIndex();
                } else {
                    IntState intCounter2 = offsetController.counter;
                    // A counter of -1 means no explicit target, so the target is derived from the
                    // drag offset.
                    if (intCounter2.getIntValue() != -1) {
                        target = intCounter2.getIntValue();
                    } else {
                        float abs = Math.abs(offsetController.getOffset());
                        dragPhysics dragphysics = offsetController.dragPhysics;
                        // The offset is compared, as a fraction of size, against the smaller of
                        // the snap limit and half the size. Example: size 200 and limit 56 give
                        // min(56, 100) / 200 = 0.28, so an offset of 0.3 moves to index + 1 when
                        // expanded or stays at index otherwise, while 0.2 uses the fallback index.
                        if (abs >= Math.abs(Math.min(dragphysics.limit(Thresholds.SNAP), offsetController.getSize() / 2.0f) / offsetController.getSize())) {
                            target = ((Boolean) offsetController.expandedState.getValue_2()).booleanValue() ? offsetController.index + 1 : offsetController.index;
                        } else {
                            target = offsetController.fallbackIndex();
                        }
                    }
                }
                return offsetController.snapTo(target);
            default:
                return offsetController.calculateTarget();
        }
    }
}

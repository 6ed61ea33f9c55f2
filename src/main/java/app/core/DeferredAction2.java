/*
 * Zero-argument callback bound to a LayerCoordinator, where variant picks the work. Variant 0
 * applies the coordinator's pending node in its pending mode. Any other value flushes the
 * coordinator's deferredHandler when one is set. Both branches return Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeferredAction2 extends Lambda implements Function0 {
    public final int variant;
    public final LayerCoordinator this$0;

    public DeferredAction2(LayerCoordinator layerCoordinator, int i) {
        super(0);
        this.variant = i;
        this.this$0 = layerCoordinator;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LayerCoordinator layerCoordinator = this.this$0;
                PendingLayer pendingLayer = layerCoordinator.pendingNode;
                // Variant 0 needs pendingNode to be set before it runs, because a null node makes
                // this check throw.
                Intrinsics.checkNotNull(pendingLayer);
                layerCoordinator.applyNode(pendingLayer, layerCoordinator.pendingMode);
                return Unit.INSTANCE;
            default:
                LayerCoordinator layerCoordinator2 = this.this$0;
                LayerCoordinator layerCoordinator3 = layerCoordinator2.deferredHandler;
                if (layerCoordinator3 != null) {
                    layerCoordinator3.flushDeferred();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs a stored two-argument block with an AspectMode chosen by mode and a fixed scale of 1.0.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentScaleInvoker implements Function0 {
    public final int mode;
    public final Function2 block;

    public ContentScaleInvoker(int mode, Function2 block) {
        this.mode = mode;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        // Mode 0 gives FIT and 1 gives STRETCH, while every other value, negatives included, falls
        // to CROP; for example, mode 7 calls block(CROP, 1.0). The scale is boxed to Float because
        // Function2 takes objects.
        switch (mode) {
            case 0: {
                AspectMode aspectMode = AspectMode.FIT;
                Float scale = 1.0F;
                block.invoke(aspectMode, scale);
                return Unit.INSTANCE;
            }
            case 1: {
                AspectMode aspectMode = AspectMode.STRETCH;
                Float scale = 1.0F;
                block.invoke(aspectMode, scale);
                return Unit.INSTANCE;
            }
            default: {
                AspectMode aspectMode = AspectMode.CROP;
                Float scale = 1.0F;
                block.invoke(aspectMode, scale);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Zero-argument action that reports an aspect mode and a scale to onScaleChanged; the
 * constructor's argument order picks the behavior. With the callback first, it always reports ZOOM
 * and the scale. With the scale first, a scale of exactly 1.0 reports FIT with 1.0 and anything
 * else reports ZOOM, so 1.5 gives (ZOOM, 1.5).
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZoomAction implements Function0 {
    public final int variant;
    public final Function2 onScaleChanged;
    public final float scale;

    public ZoomAction(Function2 onScaleChanged, float scale) {
        this.variant = 0;
        this.onScaleChanged = onScaleChanged;
        this.scale = scale;
    }

    public ZoomAction(float scale, Function2 onScaleChanged) {
        this.variant = 1;
        this.scale = scale;
        this.onScaleChanged = onScaleChanged;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                this.onScaleChanged.invoke(AspectMode.ZOOM, Float.valueOf(this.scale));
                return Unit.INSTANCE;
            }
            default: {
                float f = this.scale;
                Function2 function2 = this.onScaleChanged;
                // Exact float equality, so 0.9999 still counts as a zoom.
                if (f == 1.0f) {
                    function2.invoke(AspectMode.FIT, Float.valueOf(1.0f));
                } else {
                    function2.invoke(AspectMode.ZOOM, Float.valueOf(f));
                }
                return Unit.INSTANCE;
            }
        }
    }
}

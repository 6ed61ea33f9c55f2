/*
 * Draw callback with three paths, chosen from the animated flag and from the float packed in the
 * high 32 bits of pivot compared with minScale. Every path ends in HashUtils.z with the
 * transformer. They differ in the offsets, packed value and shape passed, and in whether a clip is
 * pushed around the call.
 */
package app.core;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

/**
 * Draw block: draws the content unchanged when the flag is set; otherwise, when the width is
 * below the minimum it draws it clipped to an inset area, else with an adjusted size,
 * the two extra values and the clip shape.
 */
public final class ZoomAnimationAction implements Function1 {

    public final boolean animated;
    public final Transformer transformer;
    public final long pivot;
    public final float minScale;
    public final float padding;
    public final long durationMillis;
    public final long delayMillis;
    public final ClipShape easing;

    public ZoomAnimationAction(boolean z, Transformer transformer, long j, float scale, float padding, long durationMillis, long delayMillis, ClipShape easing) {
        this.animated = z;
        this.transformer = transformer;
        this.pivot = j;
        this.minScale = scale;
        this.padding = padding;
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }

    @Override
    public final Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        scope.a();
        Transformer transformer = this.transformer;

        if (!this.animated) {
            // Float.intBitsToFloat on the high 32 bits reads the first packed float of pivot; only
            // that half is compared with minScale.
            float scaleFactor = Float.intBitsToFloat((int) (this.pivot >> 32));
            float threshold = this.minScale;
            if (scaleFactor < threshold) {
                DrawContext context = scope.e;
                // The clip keeps padding on every side: with a current size of 200 by 100 and
                // padding 8, the clip rectangle runs from (8, 8) to (192, 92).
                float leftX = Float.intBitsToFloat((int) (context.R.F() >> 32)) - padding;
                float totalHeight = Float.intBitsToFloat((int) (context.R.F() & 0xffffffffL)) - padding;
                Allocator allocator = context.R;
                long prevPivot = allocator.F();
                allocator.q().l();
                try {
                    ((Allocator) ((DrawTransformHolder) allocator.R).R).q().h(padding, padding, leftX, totalHeight, 0);
                    long fullPivot = this.pivot;
                    HashUtils.z(scope, transformer, 0L, 0L, fullPivot, null, 246);
                } finally {
                    // Restoring in finally, with the size read before the clip, undoes the clip
                    // even when drawing throws.
                    StringFormat.restore(allocator, prevPivot);
                }
            } else {
                // ContentKt.V combines minScale with pivot to produce the packed value for this
                // path.
                long outPivot = ContentKt.V(threshold, this.pivot);
                HashUtils.z(scope, transformer, this.durationMillis, this.delayMillis, outPivot, this.easing, 208);
            }
        } else {
            long fullPivot = this.pivot;
            HashUtils.z(scope, transformer, 0L, 0L, fullPivot, null, 246);
        }
        return Unit.INSTANCE;
    }
}

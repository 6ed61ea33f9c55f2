/*
 * Draws a horizontal indicator across the full width of the canvas. It is vertically centred and
 * its thickness is DrawScopeValues.toPx(drawScope, 4). A track is handed to ar.A first. When
 * progress is positive, a second call covers the left part of the width, scaled by progress. Last,
 * ar.s receives a white colour and a point at the progress position.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import app.core.ar;
import androidx.compose.ui.graphics.ColorKt;
import app.core.ColorValue;

public final class DockIndicatorDraw implements Function1 {

    /**
     * A fraction of the canvas width. It is not clamped, so values above 1 reach past the right
     * edge and negative values put the final point left of the origin.
     */
    public final float progress;

    public DockIndicatorDraw(float f) {
        progress = f;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // Throws if the draw scope is null.
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float barHeight = DrawScopeValues.toPx(drawScope, 4);
        // DrawScopeValues.sizeOf(drawScope) packs the size with width in the high 32 bits and height in the low 32
        // bits; this takes half the height.
        float centerY = Float.intBitsToFloat((int) (DrawScopeValues.sizeOf(drawScope) & 0xffffffffL)) / 2;
        float radius = barHeight / 2.0f;
        // The same radius goes into both halves of the packed value, so the x and y corner radii
        // are equal.
        long cornerRadius = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
        long trackColor = ColorKt.Color(0x33FFFFFF);
        // Worked example: if the canvas height is 40 and barHeight is 8, then centerY is 20,
        // radius is 4 and top is 16, so the track covers y from 16 to 24.
        float top = centerY - radius;
        // Packed values put x in the high 32 bits and y in the low 32 bits. Here x is 0, so the
        // track starts at the left edge.
        long trackTopLeft = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        long trackSize = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopeValues.sizeOf(drawScope) >> 32))) << 32 | Float.floatToRawIntBits(barHeight) & 0xffffffffL;
        ar.A(drawScope, trackColor, trackTopLeft, trackSize, cornerRadius, null, 240);
        float fraction = progress;
        // A progress of zero or less skips the fill entirely rather than passing a zero-width or
        // negative size.
        if (fraction > 0.0f) {
            long progressColor = ColorKt.Color(4284524026L);
            long progressTopLeft = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            // Worked example: a width of 400 and progress 0.25 give a fill width of 100.
            long progressWidthBits = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopeValues.sizeOf(drawScope) >> 32)) * fraction) << 32;
            ar.A(drawScope, progressColor, progressTopLeft, progressWidthBits | Float.floatToRawIntBits(barHeight) & 0xffffffffL, cornerRadius, null, 240);
        }
        // This runs even when progress is 0. In that case the point sits at x = 0 on the centre
        // line, for example (0, 20) with the numbers above.
        ar.s(DrawScopeValues.toPx(drawScope, 6), 120, ColorValue.white, (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopeValues.sizeOf(drawScope) >> 32)) * fraction) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, drawScope);
        return Unit.INSTANCE;
    }
}

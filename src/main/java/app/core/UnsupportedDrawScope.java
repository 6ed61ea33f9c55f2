/*
 * A singleton PathOps in which every drawing, clipping, layer and transform call throws
 * UnsupportedOperationException. Handing out INSTANCE where a PathOps is expected makes the first
 * operation called on it fail at once instead of drawing nothing. clipRectIntersect is the only
 * method with any logic: it reads the Rect's edges and forwards them to clipRect, which then
 * throws.
 */
package app.core;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.geometry.Rect;

public final class UnsupportedDrawScope implements PathOps {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final UnsupportedDrawScope INSTANCE = new UnsupportedDrawScope();

    @Override
    public final void drawRect(float left, float top, float right, float bottom, PathOptions paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void translate(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void rotate(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPath(AndroidPath path, PathOptions paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void saveLayer(Rect bounds, PathOptions paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawCircle(float radius, long center, PathOptions paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImage(BitmapImage image, PathOptions paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scale(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PathOptions paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipPath(AndroidPath path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void enableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawLine(long start, long end, PathOptions paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstOffset, PathOptions paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PathOptions paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void concat(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void disableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRectIntersect(Rect lk) {
        float f = lk.getTop();
        // clipRect always throws, so the following statement is never reached
        clipRect(lk.getLeft(), f, lk.getRight(), lk.getBottom(), 1);
        throw null;
    }
}

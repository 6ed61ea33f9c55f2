/*
 * Drawing interface, extending Controller2, that exposes the current geometry (center, size,
 * layout direction) and the draw context. It also declares primitive draw calls for arcs, circles,
 * paths, rectangles, rounded rectangles and images, plus an opacity setter. Offsets, sizes and
 * colors are passed as packed long values, in the way Compose packs Offset, Size and Color into a
 * Long, so callers must pass packed values rather than separate coordinates.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.ColorFilter;

public interface DrawScope2 extends Controller2 {
    long getCenter();

    LayoutDirection getLayoutDirection();

    long getSize();

    DrawContext getDrawParams();

    void drawArc(long offset, long size, long color, float alpha, int blendMode);

    void drawCircle(long center, float radius, float padding, long color, long size, DrawStyle style);

    void drawImage(AndroidPath image, Brush brush, float alpha, DrawStyle style, int blendMode);

    void drawImageRect(ImageBitmap image, long offset, long size, long dstSize, float alpha, ColorFilter filter, int blendMode);

    void drawPath(AndroidPath composePath, long color, DrawStyle style);

    void drawRect(long offset, long size, long color, long strokeWidth, DrawStyle style);

    void drawRoundRect(long offset, long size, long color, float styleCount, int cornerRadius);

    void setOpacity(float opacity, long size, long height);
}

/*
 * Holds four nullable drawing objects, an image bitmap, a canvas, a draw scope and a border path,
 * and gives the holder value equality, hashing and a readable string over exactly those four
 * fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.AndroidPath;

public final class BorderCache {
    /**
     * All four fields start null and are public and mutable, so equality and hash change whenever
     * a caller swaps one of them.
     */
    public ImageBitmap imageBitmap = null;
    public Canvas canvas = null;
    public CanvasDrawScope canvasDrawScope = null;
    public AndroidPath borderPath = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BorderCache)) return false;
        BorderCache other = (BorderCache) obj;
        return Intrinsics.areEqual(this.imageBitmap, other.imageBitmap)
                && Intrinsics.areEqual(this.canvas, other.canvas)
                && Intrinsics.areEqual(this.canvasDrawScope, other.canvasDrawScope)
                && Intrinsics.areEqual(this.borderPath, other.borderPath);
    }

    @Override
    public int hashCode() {
        // Combines the field hashes left to right with multiplier 31, null counting as 0; with
        // only imageBitmap set, to hash h, the result is h * 29791.
        int result = imageBitmap == null ? 0 : imageBitmap.hashCode();
        int canvasHash = canvas == null ? 0 : canvas.hashCode();
        result = (result * 31) + canvasHash;
        int canvasDrawScopeHash = canvasDrawScope == null ? 0 : canvasDrawScope.hashCode();
        result = (result * 31) + canvasDrawScopeHash;
        int borderPathHash = borderPath == null ? 0 : borderPath.hashCode();
        return (result * 31) + borderPathHash;
    }

    @Override
    public String toString() {
        return "BorderCache(imageBitmap=" + imageBitmap + ", canvas=" + canvas
                + ", canvasDrawScope=" + canvasDrawScope + ", borderPath=" + borderPath + ")";
    }
}

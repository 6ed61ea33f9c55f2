package app.core;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.android.LayoutIntrinsics;
import android.graphics.drawable.shapes.RoundRectShape;

import androidx.compose.ui.graphics.AndroidPath;

/**
 * Outline key for a rounded rectangle. Equality and hash use only roundRect, since path is derived
 * from it.
 */
public final class RoundedRectKey extends OutlineShape {

    public final RoundRectShape roundRect;

    public final AndroidPath path;

    public RoundedRectKey(RoundRectShape roundRectShape) {
        this.roundRect = roundRectShape;
        AndroidPath composePath;
        // A path is built only for non-simple shapes. Callers must handle a null path.
        if (!AnimateUtils.isSimple(roundRectShape)) {
            composePath = PathUtils.newPath();
            LayoutIntrinsics.addRoundRect(composePath, roundRectShape);
        } else {
            composePath = null;
        }
        this.path = composePath;
    }

    @Override
    public final BoundsRect getBounds() {
        RoundRectShape roundRectShape = this.roundRect;
        // Bounds are the rectangle's own edges, without corner adjustment.
        return new BoundsRect(roundRectShape.left, roundRectShape.top, roundRectShape.right, roundRectShape.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RoundedRectKey) && !(Intrinsics.areEqual(this.roundRect, ((RoundedRectKey) obj).roundRect) ^ true);
    }

    @Override
    public final int hashCode() {
        return this.roundRect.hashCode();
    }
}

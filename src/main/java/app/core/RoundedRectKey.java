/*
 * Outline source for a rounded rectangle that also serves as a value key, since equality and
 * hashing depend only on the RoundRect. A path is built only when isSimple is false. getOutline
 * always returns the bounding rectangle.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.android.LayoutIntrinsics;
import androidx.compose.ui.geometry.RoundRect;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRectKt;

public final class RoundedRectKey extends OutlineProviderBase {

    public final RoundRect roundRect;

    /**
     * Null for a simple round rect; otherwise a path holding the round rect.
     */
    public final AndroidPath path;

    public RoundedRectKey(RoundRect roundRectShape) {
        this.roundRect = roundRectShape;
        AndroidPath composePath;
        if (!RoundRectKt.isSimple(roundRectShape)) {
            composePath = PathUtils.newPath();
            composePath.addRoundRect(roundRectShape);
        } else {
            composePath = null;
        }
        this.path = composePath;
    }

    @Override
    public final Rect getOutline() {
        RoundRect roundRectShape = this.roundRect;
        return new Rect(roundRectShape.getLeft(), roundRectShape.getTop(), roundRectShape.getRight(), roundRectShape.getBottom());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The XOR with true, negated, reduces to this: the other object is a RoundedRectKey with
        // an equal roundRect.
        return (obj instanceof RoundedRectKey) && !(Intrinsics.areEqual(this.roundRect, ((RoundedRectKey) obj).roundRect) ^ true);
    }

    @Override
    public final int hashCode() {
        return this.roundRect.hashCode();
    }
}

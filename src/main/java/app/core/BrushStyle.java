/*
 * Immutable brush value made of a shader and an alpha factor. It reports an unspecified color,
 * hands merging with another brush to LayoutIntrinsics.merge, and compares and hashes by shader
 * and alpha together.
 */
package app.core;
import androidx.compose.ui.text.android.LayoutIntrinsics;
import android.graphics.Shader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BrushStyle implements BrushBase {
    public final Shader shader;
    public final float alpha;

    public BrushStyle(Shader shader, float alpha) {
        this.shader = shader;
        this.alpha = alpha;
    }

    @Override
    public final ShaderSource getShader() {
        return this.shader;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getColor() {
        int marker = ColorValue.STABLE;
        return ColorValue.UNSPECIFIED;
    }

    @Override
    public final BrushBase overlay(BrushBase other) {
        return LayoutIntrinsics.merge(this, other);
    }

    @Override
    public final BrushBase takeOrElse(Function0 fallback) {
        // The fallback is invoked only when this brush equals UnsetBrush.INSTANCE under the equals
        // below; in every other case the brush returns itself.
        if (equals(UnsetBrush.INSTANCE)) {
            return (BrushBase) fallback.invoke();
        }
        return this;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrushStyle)) {
            return false;
        }
        BrushStyle brushStyle = (BrushStyle) other;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, so two brushes
        // differing only in the sign of a zero alpha are unequal.
        return Intrinsics.areEqual(this.shader, brushStyle.shader) && Float.compare(this.alpha, brushStyle.alpha) == 0;
    }

    public final int hashCode() {
        // floatToIntBits follows the same rules as Float.compare, so equal brushes always get
        // equal hashes.
        return Float.floatToIntBits(this.alpha) + (this.shader.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BrushStyle(value=");
        sb.append(this.shader);
        sb.append(", alpha=");
        return StringFormat.appendClosing(sb, this.alpha, ')');
    }
}

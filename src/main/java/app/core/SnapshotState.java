/*
 * Holds the changeable drawing properties of a graphics layer: scale, alpha, translation,
 * rotation, transform origin, size, camera distance, shadow, shape, clip, compositing strategy and
 * render effect. Changes are recorded in the dirtyFlags bit set: each setter writes only when the
 * value differs, and then ORs in its own bit. reset restores the defaults and finally clears
 * dirtyFlags. The Controller2 conversion methods take density and font scale from densityDelegate,
 * either directly or through HashUtils.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotState implements Controller2 {
    public float alpha = 1.0f;
    public long ambientShadowColor = ShadowDefaults.AMBIENT_COLOR;
    public float cameraDistance;
    public boolean clip;
    public int compositingStrategy = 3;
    /**
     * One distinct bit per property. For example, setScaleX(2f) then setAlpha(0.5f) from the
     * defaults leaves 1 | 4 = 5, and repeating setScaleX(2f) adds nothing.
     */
    public int dirtyFlags;
    /**
     * Density and font scale come from this delegate, so replacing it changes every conversion
     * result.
     */
    public Controller2 densityDelegate = DensityDefaults.defaultDensity();
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public long transformOrigin = OriginDefaults.CENTER;
    public long layerSize = OriginDefaults.CENTER;
    public float rotationZ;
    public float scaleY = 1.0f;
    public float scaleX = 1.0f;
    public float shadowElevation = 8.0f;
    public long sizeOverride = 9205357640488583168L;
    public Colors shape = BodyKt.DEFAULT_SHAPE;
    public LayerEffect renderEffect;
    public float translationX;
    public float translationY;

    @Override // app.core.Controller2
    public final int roundToPx(float f) {
        return HashUtils.roundToPx(f, this);
    }

    @Override // app.core.Controller2
    public final float toDp(long j) {
        return HashUtils.toDp(j, this);
    }

    @Override // app.core.Controller2
    public final long toDpSize(long j) {
        return HashUtils.toDpSize(j, this);
    }

    @Override // app.core.Controller2
    public final long toSize(float f) {
        // Converts pixels to dp first; with density 2, f = 10 reaches HashUtils.toSize as 5.
        return HashUtils.toSize(pxToDp(f), this);
    }

    @Override // app.core.Controller2
    public final long toSizePx(long j) {
        return HashUtils.toSizePx(j, this);
    }

    @Override // app.core.Controller2
    public final float toSpFromSize(long j) {
        return HashUtils.toSpFromSize(j, this);
    }

    @Override // app.core.Controller2
    public final float getDensity() {
        return this.densityDelegate.getDensity();
    }

    @Override // app.core.Controller2
    public final float getFontScale() {
        return this.densityDelegate.getFontScale();
    }

    @Override // app.core.Controller2
    public final float intPxToDp(int i) {
        // Float division: 3 pixels at density 2 give 1.5, and a density of 0 yields infinity or
        // NaN rather than an exception.
        return i / getDensity();
    }

    @Override // app.core.Controller2
    public final float pxToDp(float f) {
        return f / getDensity();
    }

    @Override // app.core.Controller2
    public final float toPx(float f) {
        return getDensity() * f;
    }

    /**
     * Setters are used so that each reset value goes through the same compare step.
     * shadowElevation and compositingStrategy have no setters and are handled inline.
     */
    public final void reset() {
        setScaleX(1.0f);
        setScaleY(1.0f);
        setAlpha(1.0f);
        setTranslationX(0.0f);
        setTranslationY(0.0f);
        setRotationZ(0.0f);
        long j = OriginDefaults.CENTER;
        setTransformOrigin(j);
        setSize(j);
        setCameraDistance(0.0f);
        if (this.shadowElevation != 8.0f) {
            this.dirtyFlags |= 2048;
            this.shadowElevation = 8.0f;
        }
        setAmbientShadowColor(ShadowDefaults.AMBIENT_COLOR);
        setShape(BodyKt.DEFAULT_SHAPE);
        setClip(false);
        if (this.compositingStrategy != 3) {
            this.dirtyFlags |= 524288;
            this.compositingStrategy = 3;
        }
        // These two are restored without touching dirtyFlags.
        this.sizeOverride = 9205357640488583168L;
        this.renderEffect = null;
        // Cleared last, so the bits set by the calls above are discarded and a freshly reset state
        // reports no changes.
        this.dirtyFlags = 0;
    }

    public final void setAlpha(float f) {
        // Primitive float comparison: NaN never equals the stored value, so setting NaN always
        // sets the bit. 0.0f and -0.0f compare equal, so switching between them does not.
        if (this.alpha == f) {
            return;
        }
        this.dirtyFlags |= 4;
        this.alpha = f;
    }

    public final void setCameraDistance(float f) {
        if (this.cameraDistance == f) {
            return;
        }
        this.dirtyFlags |= 1024;
        this.cameraDistance = f;
    }

    public final void setClip(boolean z) {
        if (this.clip != z) {
            this.dirtyFlags |= 16384;
            this.clip = z;
        }
    }

    public final void setRotationZ(float f) {
        if (this.rotationZ == f) {
            return;
        }
        this.dirtyFlags |= 32;
        this.rotationZ = f;
    }

    public final void setScaleX(float f) {
        if (this.scaleX == f) {
            return;
        }
        this.dirtyFlags |= 1;
        this.scaleX = f;
    }

    public final void setScaleY(float f) {
        if (this.scaleY == f) {
            return;
        }
        this.dirtyFlags |= 2;
        this.scaleY = f;
    }

    public final void setSize(long j) {
        if (this.layerSize != j) {
            this.dirtyFlags |= 128;
            this.layerSize = j;
        }
    }

    public final void setTransformOrigin(long j) {
        if (this.transformOrigin != j) {
            this.dirtyFlags |= 64;
            this.transformOrigin = j;
        }
    }

    public final void setTranslationX(float f) {
        if (this.translationX == f) {
            return;
        }
        this.dirtyFlags |= 8;
        this.translationX = f;
    }

    public final void setTranslationY(float f) {
        if (this.translationY == f) {
            return;
        }
        this.dirtyFlags |= 16;
        this.translationY = f;
    }

    public final void setAmbientShadowColor(long j) {
        long j2 = this.ambientShadowColor;
        int i = ShadowDefaults.FLAGS;
        if (j2 == j) {
            return;
        }
        this.dirtyFlags |= 4096;
        this.ambientShadowColor = j;
    }

    public final void setShape(Colors colors) {
        // Shapes are compared with Intrinsics.areEqual, which uses equals, so a different but
        // equal instance is not stored and raises no flag.
        if (!Intrinsics.areEqual(this.shape, colors)) {
            this.dirtyFlags |= 8192;
            this.shape = colors;
        }
    }
}

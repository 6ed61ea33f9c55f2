/*
 * Adapts a wrapped Animatable to AnimationTransition by forwarding start and stop; the type code
 * fixed at construction decides whether calls go straight to the object or through a
 * VectorAnimationDrawable cast.
 */
package app.core;

import android.graphics.drawable.Animatable;

public final class AnimatableController extends AnimationTransition {
    public final int type;
    public final Animatable animatable;

    public AnimatableController(Animatable animatable, int type) {
        this.type = type;
        this.animatable = animatable;
    }

    // Type 0 drives a plain Animatable; any other type holds a VectorAnimationDrawable.
    @Override
    public final void start() {
        switch (type) {
            case 0:
                this.animatable.start();
                return;
            default:
                ((VectorAnimationDrawable) this.animatable).start();
                return;
        }
    }

    @Override
    public final void stop() {
        switch (type) {
            case 0:
                this.animatable.stop();
                return;
            // As in start, any non-zero type requires the held object to be a
            // VectorAnimationDrawable, or the cast throws ClassCastException.
            default:
                ((VectorAnimationDrawable) this.animatable).stop();
                return;
        }
    }
}

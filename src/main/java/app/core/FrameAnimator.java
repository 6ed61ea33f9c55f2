/*
 * Plays an AnimationDrawable by animating its currentIndex property with an ObjectAnimator, either
 * forwards or backwards. It passes start, reverse, cancel and a stored flag through the jX
 * overrides. The constructor fills a W7 instance with the per-frame durations in play order, sets
 * their sum as the animator's duration and installs the W7 as its interpolator.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import app.core.W7;
import app.core.jX;

public final class FrameAnimator extends jX {
    public final ObjectAnimator animator;
    public final boolean reversible;

    public FrameAnimator(AnimationDrawable animationDrawable, boolean z, boolean z2) {
        int numberOfFrames = animationDrawable.getNumberOfFrames();
        // When z is true, the index runs from the last frame down to 0; otherwise it runs from 0
        // up. For example, with 4 frames and z true, it runs from 3 to 0.
        int i = z ? numberOfFrames - 1 : 0;
        int i2 = z ? 0 : numberOfFrames - 1;
        W7 interpolator = new W7();
        int numberOfFrames2 = animationDrawable.getNumberOfFrames();
        interpolator.b = numberOfFrames2;
        int[] iArr = interpolator.a;
        // An existing array at least numberOfFrames long is reused; otherwise a new one is
        // allocated.
        if (iArr == null || iArr.length < numberOfFrames2) {
            interpolator.a = new int[numberOfFrames2];
        }
        int[] iArr2 = interpolator.a;
        int i3 = 0;
        for (int i4 = 0; i4 < numberOfFrames2; i4++) {
            // Durations are stored in play order. For example, frames of 100, 200 and 300 ms
            // played in reverse are stored as 300, 200, 100, with a total of 600.
            iArr2[i4] = animationDrawable.getDuration(z ? (numberOfFrames2 - i4) - 1 : i4);
            i3 += iArr2[i4];
        }
        interpolator.c = i3;
        ObjectAnimator ofInt = ObjectAnimator.ofInt(animationDrawable, "currentIndex", i, i2);
        // When this starts, other ObjectAnimators on the same drawable and property are cancelled.
        ofInt.setAutoCancel(true);
        ofInt.setDuration(interpolator.c);
        ofInt.setInterpolator(interpolator);
        this.reversible = z2;
        this.animator = ofInt;
    }

    @Override
    public final void X() {
        this.animator.reverse();
    }

    @Override
    public final void b0() {
        this.animator.start();
    }

    @Override
    public final void c0() {
        this.animator.cancel();
    }

    @Override
    public final boolean m() {
        return this.reversible;
    }
}

package app.core;

import android.animation.TimeInterpolator;

/**
 * The frame interpolator of an AnimationDrawable transition (appcompat's FrameInterpolator, which
 * is private there). It maps animation progress to a frame index so that each frame holds for its
 * own duration: a holds the frame durations in playback order, b the number of frames in use and
 * c their total duration in milliseconds.
 */
public final class W7 implements TimeInterpolator {
    public int[] a;
    public int b;
    public int c;

    /**
     * Returns the frame index, divided by the frame count, that is showing at input (0 to 1) of
     * the total duration, plus the part of the total duration already spent inside that frame.
     */
    @Override
    public final float getInterpolation(float input) {
        int elapsed = (int) ((input * this.c) + 0.5f);
        int frameCount = this.b;
        int[] frameTimes = this.a;
        int i = 0;
        while (i < frameCount && elapsed >= frameTimes[i]) {
            elapsed -= frameTimes[i];
            i++;
        }
        float frameElapsed = i < frameCount ? elapsed / (float) this.c : 0.0f;
        return (i / (float) frameCount) + frameElapsed;
    }
}

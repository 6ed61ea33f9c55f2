package app.core;

/**
 * Holds the shared scratch table that SmoothArcInterpolator fills with the cumulative length of a
 * quarter ellipse, one entry per degree from 0 to 90.
 */
public final class DrawBackdropEffectKt {
    /** Ninety-one entries: index 0 stays 0 and index i holds the arc length up to i degrees. */
    public static final float[] arcTable = new float[91];

    private DrawBackdropEffectKt() {
    }
}

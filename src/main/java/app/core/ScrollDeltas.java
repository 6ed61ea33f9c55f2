package app.core;

/**
 * Threshold test of the mouse-wheel scroll animation: a delta under half a pixel is too small to
 * scroll by and counts as nothing.
 */
public final class ScrollDeltas {
    private ScrollDeltas() {
    }

    /** Whether delta is under half a pixel either way, e.g. 0.4 and -0.4 are, 0.5 is not. */
    public static boolean isNegligible(float delta) {
        return Math.abs(delta) < 0.5f;
    }
}

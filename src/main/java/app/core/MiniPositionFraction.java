package app.core;

/**
 * Where the mini player sits, as fractions (0 to 1) of the free space left and above it in its map:
 * 0 is the left or top edge, 1 the right or bottom edge.
 */
public final class MiniPositionFraction {
    public final float x;
    public final float y;

    public MiniPositionFraction(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

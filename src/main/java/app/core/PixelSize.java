package app.core;

/**
 * A width and height in pixels, used to size and place the mini player: the size of the map the
 * player moves in, or the mini window's own size.
 */
public final class PixelSize {
    public final int width;
    public final int height;

    public PixelSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

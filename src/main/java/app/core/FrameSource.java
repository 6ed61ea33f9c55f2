package app.core;

/**
 * Supplies frames by index, together with format, rotation and opacity.
 */
public interface FrameSource {
    public int getFormat();

    public float getAspectRatio();

    public CollectionInfo getRenderer();

    public int getRotation();

    public Object renderFrame(int index, RenderContext context);

    public float getOpacity();
}

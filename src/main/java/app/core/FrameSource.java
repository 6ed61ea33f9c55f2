/*
 * Describes a frame provider: format, aspect ratio, rotation, opacity, a renderer, and suspending
 * rendering of a frame by index.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface FrameSource {
    public int getFormat();

    public float getAspectRatio();

    public CollectionInfo getRenderer();

    public int getRotation();

    public Object renderFrame(int index, Continuation context);

    public float getOpacity();
}

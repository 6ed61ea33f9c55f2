/*
 * Contract for an object that attaches to timeline options, creates track outputs of a given width
 * and height, and can be released.
 */
package app.core;
import androidx.media3.extractor.TrackOutput;

public abstract interface SurfaceHost {

    ContextKey DEFAULT = new ContextKey(19);

    void release();

    void attach(TimelineOptions ctx);

    TrackOutput createSurface(int width, int height);

}

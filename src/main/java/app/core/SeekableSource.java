/*
 * Declares readiness, size, metadata and data, plus lookup of items, slices and ranges by long
 * keys.
 */
package app.core;

import androidx.compose.animation.core.TwoWayConverter;

public interface SeekableSource {
    boolean isReady();

    Object getItem(long tag);

    long getSize();

    TwoWayConverter getMetadata();

    Object getData();

    AnimationValue getSlice(long id);

    boolean hasRange(long id);
}

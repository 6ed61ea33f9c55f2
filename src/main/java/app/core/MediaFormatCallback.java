/*
 * Receives two long timestamps, a Format2 and the platform MediaFormat in one call.
 */
package app.core;

import android.media.MediaFormat;

public interface MediaFormatCallback {
    void onMediaFormat(long timeUs, long positionUs, Format2 format, MediaFormat mediaFormat);
}

/*
 * A media-format callback whose handler ignores every notification.
 */
package app.core;

import android.media.MediaFormat;

public final class NoOpFormatListener implements MediaFormatCallback {
    @Override
    public final void onMediaFormat(long presentationTime, long releaseTime, Format2 trackFormat, MediaFormat mediaFormat) {
    }
}

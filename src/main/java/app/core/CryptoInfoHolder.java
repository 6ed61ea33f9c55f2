/*
 * Mutable holder that pairs a platform MediaCodec.CryptoInfo with flags, a subsample count, a mode
 * and a timestamp.
 */
package app.core;

import android.media.MediaCodec;

public final class CryptoInfoHolder {

    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public int flags;
    public int numSubSamples;
    public int mode;
    public long timestampUs;
}

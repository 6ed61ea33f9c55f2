/*
 * Keeps state across calls and writes sample metadata to a TrackOutput. consumeBytes scans
 * incoming chunks for one header byte that sets isIdr. onSample then writes metadata carrying
 * isIdr as its flags and a size measured from the previous mark.
 */
package app.core;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.TrackOutput;

public final class PacketTracker {
    public int nalType;

    public boolean isIdr;

    public boolean keyFrame;

    public boolean hasSps;

    public long timeUs;

    public long lastTimestamp;

    public int pendingBytes;

    public final TrackOutput writer;

    public PacketTracker(final TrackOutput writer) {
        this.writer = writer;
    }

    public final void consumeBytes(final byte[] array, final int n, final int pendingBytes) {
        // Looks only while hasSps is set, and clears it once the wanted byte has been read, so
        // later chunks are ignored.
        if (this.hasSps) {
            final int n2 = n + 1;
            // The field counts bytes already passed, so n + 1 - field is the target index in this
            // chunk. Example: n = 10, field 0, limit 20 gives index 11, which is inside. With
            // limit 8 the byte lies beyond, and the field becomes 8 - 10 + 0 = -2.
            if (n2 - this.pendingBytes < pendingBytes) {
                // True when the top two bits are 0: 0x3F gives (0x3F & 0xC0) >> 6 = 0, while 0x40
                // gives 1.
                this.isIdr = ((array[n2 - this.pendingBytes] & 0xC0) >> 6 == 0);
                this.hasSps = false;
            }
            else {
                this.pendingBytes = pendingBytes - n + this.pendingBytes;
            }
        }
    }

    public final void onSample(int n, final long n2, final boolean b) {
        // Throws IllegalStateException while timeUs still holds Long.MIN_VALUE + 1, so timeUs must
        // be set before a sample ends.
        Assertions.checkState(this.timeUs != -9223372036854775807L);
        // Writes metadata only for type 182 when both the caller's flag and keyFrame are set. Size
        // is n2 - lastTimestamp, so lastTimestamp 1000 and n2 1500 give 500. The flags are 1 when
        // isIdr is set.
        if (this.nalType == 182 && b && this.keyFrame) {
            final int n3 = (int)(n2 - this.lastTimestamp);
            final int n4 = this.isIdr ? 1 : 0;
            final long timeUs = this.timeUs;
            this.writer.sampleMetadata(timeUs, n4, n3, n, null);
        }
        // Every type except 179 moves the mark to n2, so the next sample's size is measured from
        // here.
        if (this.nalType != 179) {
            this.lastTimestamp = n2;
        }
    }
}

/*
 * Describes one audio or video stream's seek index. The constructor derives a stream tag from the
 * stream index and kind, computes the duration from the header's length, scale and rate, and
 * allocates 512-entry offset and time tables. findSeekPoints turns a time into a unit index,
 * searches the offset table and returns the matching point or the surrounding pair.
 */
package app.core;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.TrackOutput;

import java.math.RoundingMode;

public final class SeekTableBuilder {
    public int timeScale;
    public final TrackOutput timeBase;
    public final int header;
    public final StreamHeader format;
    public final int tagValue;

    public int seekCount;
    public int lastOffset;
    public int lastIndex;
    public int[] offsetTable;
    public long lastSeekPos;
    public long[] timeTable;
    public final boolean isVbr;
    public int lastTime;
    public int segmentCount;
    public final long durationUs;

    public SeekTableBuilder(int i, StreamHeader streamHeader, TrackOutput trackOutput, boolean z) {
        this.format = streamHeader;
        this.isVbr = z;
        int trackKind = streamHeader.getTrackKind();
        // Only kinds 1 and 2 pass; kind 2 picks the first tag base and also gets a tagValue, kind
        // 1 gets -1.
        Assertions.checkArgument(trackKind == 1 || trackKind == 2);
        int i2 = trackKind == 2 ? 1667497984 : 1651965952;
        // Two ASCII digits of the stream index, tens digit in the low byte.
        int i3 = (i / 10) + 48;
        int i4 = ((i % 10) + 48) << 8;
        // Example: index 7 gives 48 | (55 << 8) = 0x3730, ORed into the chosen base.
        this.header = i2 | (i3 | i4);
        long j = streamHeader.scale * 1000000L;
        String str = BinarySearchUtil.INFO;
        // Duration is length × scale × 1,000,000 / rate, rounded down; length 300, scale 1 and
        // rate 30 give 10,000,000 µs.
        this.durationUs = BinarySearchUtil.scaleLargeValue(streamHeader.length, j, streamHeader.rate, RoundingMode.DOWN);
        this.timeBase = trackOutput;
        this.tagValue = trackKind == 2 ? (i3 | i4) | 1650720768 : -1;
        this.lastSeekPos = -1L;
        this.timeTable = new long[512];
        this.offsetTable = new int[512];
        this.timeScale = streamHeader.length;
    }

    public final TimePosition seekPointAt(int i) {
        long j = this.offsetTable[i];
        int i2 = this.timeScale;
        long j2 = durationUs;
        // Integer division happens first, truncating the per-unit duration: durationUs 10,000,000
        // over timeScale 300 gives 33,333, so offset 30 maps to 999,990.
        return new TimePosition((j2 * 1) / i2 * j, this.timeTable[i]);
    }

    public final PositionPair findSeekPoints(long j) {
        // A zero lastTime is treated as an empty table, and both bounds point to time 0 at
        // lastSeekPos.
        if (this.lastTime == 0) {
            TimePosition start = new TimePosition(0L, this.lastSeekPos);
            return new PositionPair(start, start);
        }
        int i = (int) (j / ((this.durationUs * 1) / this.timeScale));
        int i2 = BinarySearchUtil.binarySearchFloor(this.offsetTable, i, true, true);
        if (this.offsetTable[i2] == i) {
            TimePosition exact = seekPointAt(i2);
            return new PositionPair(exact, exact);
        }
        TimePosition before = seekPointAt(i2);
        int i3 = i2 + 1;
        // The upper neighbour is used only while i2 + 1 stays inside timeTable; otherwise both
        // bounds repeat the lower point.
        return i3 < this.timeTable.length ? new PositionPair(before, seekPointAt(i3)) : new PositionPair(before, before);
    }
}

/*
 * Mutable position and size fields plus a static blending helper.
 */
package app.core;

public final class SampleCounter {
    public long bufferPosition;
    public long bufferLimit;
    public long sampleSize;
    public long startPosition;
    public int flags;

    public static long scaledSize(long j, long j2) {
        // Uses integer division: j=100 and j2=40 give 30+25=55, and a j2 of 0 returns j.
        return j2 == 0 ? j : ((j2 / 4) * 3) + (j / 4);
    }
}

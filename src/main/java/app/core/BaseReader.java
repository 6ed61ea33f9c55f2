/*
 * Abstract base for a reader that consumes input through advance and reports a duration through
 * readDuration. It holds mutable state that subclasses share: a header cursor, elapsed and last
 * timestamps, a state code, the byte position, and the seeker and track output. reset and
 * setPosition rewrite that state between runs.
 */
package app.core;
import androidx.media3.extractor.mp3.Seeker;
import androidx.media3.extractor.TrackOutput;

public abstract class BaseReader {

    public final PacketReader lock = new PacketReader();
    public HeaderData cursor = new HeaderData(0, false);
    public SurfaceHost listener;
    public Seeker timer;
    public TrackOutput output;
    public long elapsedTime;
    public long lastTimestamp;
    public int state;
    public boolean paused;
    public boolean closed;
    public long deadline;
    public int retryCount;
    public long position;


    public void setPosition(long absolutePosition) {
        position = absolutePosition;
    }

    /**
     * A full reset (true) replaces the cursor, zeroes elapsedTime and sets state 0. A partial
     * reset (false) keeps the cursor and elapsed time and sets state 1. Either way, lastTimestamp
     * becomes -1 and position becomes 0.
     */
    public void reset(boolean resetTimestampOffset) {
        if (resetTimestampOffset) {
            cursor = new HeaderData(0, false);
            elapsedTime = 0L;
            state = 0;
        } else {
            state = 1;
        }
        lastTimestamp = -1L;
        position = 0L;
    }

    public abstract boolean advance(ParsableByteArray input, long absolutePosition, HeaderData output) throws ParserException;

    public abstract long readDuration(ParsableByteArray input);

}

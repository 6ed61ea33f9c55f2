package app.core;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that can seek to any position. The stream is marked at its start, so a seek
 * backwards resets to the start and skips forwards again; position counts the bytes read or
 * skipped since the start.
 */
public final class SeekableStream {
    public final DataInputStream input;
    public long position;

    /** The stream must support mark and reset; any other stream throws IllegalArgumentException. */
    public SeekableStream(InputStream in) {
        if (!in.markSupported()) {
            throw new IllegalArgumentException("Cannot seek in a stream that does not support mark and reset");
        }
        this.input = new DataInputStream(in);
        this.input.mark(Integer.MAX_VALUE);
    }

    /** Reads up to length bytes into buffer and returns the count, or -1 at the end of the stream. */
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = input.read(buffer, offset, length);
        position += bytesRead;
        return bytesRead;
    }

    /** Moves to target; a target before the current position starts over from the mark. */
    public void seek(long target) throws IOException {
        if (position > target) {
            position = 0;
            input.reset();
            input.mark(Integer.MAX_VALUE);
        } else {
            target -= position;
        }
        int remaining = (int) target;
        while (remaining > 0) {
            int skipped = input.skipBytes(remaining);
            if (skipped <= 0) {
                throw new EOFException("Reached EOF while seeking");
            }
            remaining -= skipped;
            position += skipped;
        }
    }
}

/*
 * MediaDataSource over a SeekableStream that tracks the stream position itself and seeks only when
 * a read asks for a different offset; a failed read sets the position to -1.
 */
package app.core;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource implements AutoCloseable {
    public long position;
    public final SeekableStream stream;

    public StreamMediaDataSource(SeekableStream stream) {
        this.position = 0L;
        this.stream = stream;
    }

    @Override
    public void close() {
    }

    @Override
    public long getSize() {
        // Returning -1 tells MediaDataSource callers that the size is unknown.
        return -1L;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        } else if (position < 0L) {
            return -1;
        } else {
            try {
                long currentPosition = this.position;
                SeekableStream source = this.stream;

                if (currentPosition != position) {
                    // Only seek backwards or within what the stream still has available.
                    if (currentPosition < 0L || position < currentPosition + ((long)source.input.available())) {
                        // After a failure the position is -1, which lets any offset be sought. For
                        // example, at 100 with 50 bytes available, a read at 120 seeks, while one
                        // at 200 returns -1.
                        source.seek(position);
                        this.position = position;
                    } else {
                        return -1;
                    }
                }

                // Reads are capped at the bytes available, so a call may return fewer bytes than
                // size.
                int toRead = size > source.input.available() ? source.input.available() : size;

                size = source.read(buffer, offset, toRead);

                if (size >= 0) {
                    this.position += (long) size;
                    return size;
                }
            } catch (IOException ignored) {
            }
            // Any IOException or negative read count lands here, and the -1 position lets the next
            // read at any offset seek afresh.
            this.position = -1L;
            return -1;
        }
    }
}

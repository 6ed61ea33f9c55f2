package app.core;

import java.io.InputStream;

/**
 * What a StreamLoader returns for one request: the opened stream, which the caller reads and
 * closes.
 */
public final class StreamResult {
    public final InputStream stream;

    public StreamResult(InputStream stream) {
        this.stream = stream;
    }
}

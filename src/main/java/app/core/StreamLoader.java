/*
 * Contract for loading a stream result for a request, where any I/O failure propagates as
 * IOException.
 */
package app.core;

import java.io.IOException;

public interface StreamLoader {

    StreamResult load(LoadRequest request) throws IOException;

    }

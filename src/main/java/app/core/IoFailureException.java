/*
 * DataSourceException subclass that passes a message, an IOException cause and an int code
 * straight to its superclass.
 */
package app.core;
import androidx.media3.datasource.DataSourceException;

import java.io.IOException;

public final class IoFailureException extends DataSourceException {
    public IoFailureException(String message, IOException cause, int code) {
        super(message, cause, code);
    }
}

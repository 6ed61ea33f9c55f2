/*
 * DataSourceException subclass that passes its cause and integer reason code unchanged to the
 * superclass.
 */
package app.core;
import androidx.media3.datasource.DataSourceException;

public final class WrappedException
extends DataSourceException {
    public WrappedException(Exception exception, int n) {
        super(exception, n);
    }
}

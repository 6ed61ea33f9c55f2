/*
 * Declares a message channel that can be written, flushed, read, given a timeout and closed.
 */
package app.core;
import android.hardware.power.ChannelMessage;

public interface ChannelWriter {
    void close();

    void flush();

    Object read();

    Object readRaw();

    void setTimeout(long timeout);

    void write(ChannelMessage message);
}

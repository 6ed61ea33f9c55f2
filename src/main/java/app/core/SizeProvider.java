/*
 * Reports an integer height, offset and width to whoever asks.
 */
package app.core;

public interface SizeProvider {
    int getHeight();

    int getOffset();

    int getWidth();
}

package app.core;

/**
 * Single-method handle. Callers release its resources through close.
 */
public abstract interface ResourceHandle {

    /**
     * Closes internal resources.
     */
    void close();
}

package app.core;

/**
 * A back-event handler bound to a lifecycle: it takes events only while active, and once
 * destroyed it takes none again.
 */
public interface StateHandler {
    /** Turns event handling on (true) or off (false). */
    void setActive(boolean active);

    /** Releases the handler for good. */
    void destroy();
}

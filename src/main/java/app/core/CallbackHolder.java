package app.core;

/**
 * Holds the callback an effect installs while it is in the composition. The effect stores its
 * callback here when it starts and its dispose sets the field back to null, so a reader sees the
 * callback only while the effect is active.
 */
public final class CallbackHolder {
    public Object callback;
}

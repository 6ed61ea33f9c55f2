package app.core;

/**
 * Indexed store of long values with a change callback and explicit disposal.
 */
public interface LongStore {
    int size();

    long getLong(int i);

    void setCallback(DispatchFunction callback);

    void putLong(int i, long value);

    void dispose();
}

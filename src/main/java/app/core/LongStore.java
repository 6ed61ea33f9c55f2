/*
 * Indexed store of long values with size, read, write, a change callback and disposal.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface LongStore {
    int size();

    long getLong(int i);

    void setCallback(Function1 callback);

    void putLong(int i, long value);

    void dispose();
}

/*
 * Static readers for a LongState: readLong and readLongBoxed both go through getLongValue, and
 * readValue returns getValue.
 */
package app.core;

import androidx.compose.runtime.LongState;

public abstract class ValueReader2 {
    public static final long readLong(LongState stateSource) {
        return readLongBoxed(stateSource);
    }

    public static final Long readLongBoxed(LongState stateSource) {
        return stateSource.getLongValue();
    }

    public static final Object readValue(LongState stateSource) {
        return stateSource.getValue();
    }
}

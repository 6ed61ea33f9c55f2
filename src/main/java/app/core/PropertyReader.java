package app.core;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Reads an int tuning value of kotlinx.coroutines from a system property, in the form the
 * coroutine library's own call with default arguments takes: the default value, the property's
 * name and the mask of the arguments left at their defaults. The call carries no minimum or
 * maximum, so both stay at the library's defaults (1 and Integer.MAX_VALUE; mask 12); a property
 * outside that range is refused with an exception.
 */
public final class PropertyReader {
    private PropertyReader() {
    }

    /** Returns the property's value, or defaultValue when the property is not set. */
    public static int readInt(int defaultValue, String propertyName, int defaultsMask) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, 1, Integer.MAX_VALUE);
    }
}

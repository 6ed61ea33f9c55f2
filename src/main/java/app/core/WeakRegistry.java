/*
 * One static map with weakly held keys, wrapped so that every call synchronizes on the wrapper.
 */
package app.core;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakRegistry {
    public static final Map CACHE = Collections.synchronizedMap(new WeakHashMap());
}

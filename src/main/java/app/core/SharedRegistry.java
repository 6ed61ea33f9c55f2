/*
 * A static lock object and a shared HashMap, both created once when the class loads.
 */
package app.core;

import java.util.HashMap;

public abstract class SharedRegistry {
    public static final Object LOCK;
    public static final HashMap cache;

    static {
        LOCK = new Object();
        cache = new HashMap();
    }
}

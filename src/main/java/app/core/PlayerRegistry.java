/*
 * Holds one process-wide, insertion-ordered LinkedHashMap shared through a static field.
 */
package app.core;

import java.util.LinkedHashMap;

public abstract class PlayerRegistry {
    public static final LinkedHashMap cache = new LinkedHashMap();
}

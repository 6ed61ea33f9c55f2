package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.collections.builders.MapBuilder;

/**
 * Bridge to two private members of kotlin's MapBuilder that ValuesCollection (the copy of its
 * values view) calls: findValue, the index of an entry holding a value, and removeEntryAt.
 * The library offers no public or internal way to them, so each is looked up once by reflection.
 */
public final class MapBuilders {
    private static final Method FIND_VALUE = lookUp("findValue", Object.class);
    private static final Method REMOVE_ENTRY_AT = lookUp("removeEntryAt", int.class);

    private MapBuilders() {
    }

    private static Method lookUp(String name, Class<?> parameter) {
        try {
            Method method = MapBuilder.class.getDeclaredMethod(name, parameter);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Method method, MapBuilder map, Object argument) {
        try {
            return method.invoke(map, argument);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    /**
     * Returns the index of an entry whose value equals value (the library searches from the last
     * entry back, so the latest such entry), or -1 when there is none.
     */
    public static int findValue(MapBuilder map, Object value) {
        return ((Integer) call(FIND_VALUE, map, value)).intValue();
    }

    /** Removes the entry at index from map. */
    public static void removeEntryAt(MapBuilder map, int index) {
        call(REMOVE_ENTRY_AT, map, Integer.valueOf(index));
    }
}

package app.core;

import java.util.Collection;
import kotlin.jvm.internal.CollectionToArray;

/**
 * Static helpers under an obfuscated name (R8 gathered unrelated statics in one class). Only the
 * array copies SubListView calls are written here: p0 and q0 are Kotlin's own collection-to-array
 * copies (CollectionToArray.toArray). Other files call further members (AppUtils: k0, A, e, s0;
 * OverlayPlayerChromeContent: m); they are added with those files.
 */
public final class vF0 {
    private vF0() {
    }

    /** The collection's elements in a new Object array. */
    public static Object[] p0(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    /** The collection's elements in array when they fit, else in a new array of its type. */
    public static Object[] q0(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }
}

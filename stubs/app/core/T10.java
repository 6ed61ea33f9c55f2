// Stand-in for an unidentified library-internal class copied into SwitchLambda2; only the members the copy uses.
package app.core;

import java.util.Set;

/**
 * Owner of the bodies of SwitchLambda2 kinds 2 and 3 (a callback capturing one of these with a
 * tr0, and one capturing a set with one of these). Nothing in the app builds one, and what the
 * bodies do is unknown, so calling them fails.
 */
public final class T10 {
    private T10() {
    }

    /** The body of SwitchLambda2 kind 2; unknown. */
    public static Object a(T10 owner, tr0 second, Object arg) {
        throw new UnsupportedOperationException("T10.a is a stand-in for an unidentified library function");
    }

    /** The body of SwitchLambda2 kind 3; unknown. */
    public static Object c(Set values, T10 owner, Object arg) {
        throw new UnsupportedOperationException("T10.c is a stand-in for an unidentified library function");
    }
}

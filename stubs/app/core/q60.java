// Stand-in for an unidentified library-internal class copied into SwitchLambda2; only the members the copy uses.
package app.core;

/**
 * Owner of the body of SwitchLambda2 kind 7, a callback capturing one of these with a string.
 * Nothing in the app builds one, and what the body does is unknown, so calling it fails.
 */
public final class q60 {
    private q60() {
    }

    /** The body of SwitchLambda2 kind 7; unknown. */
    public static Object a(q60 owner, String name, Object arg) {
        throw new UnsupportedOperationException("q60.a is a stand-in for an unidentified library function");
    }
}

// Stand-in for an unidentified library-internal class that EmojiInitTask copies; only the members the copy uses.
package app.core;

/**
 * EmojiInitTask reads uD0.a before it begins and before it ends its trace section (the copy's
 * way of making sure the trace helper's class is loaded); the value itself is not used. It is
 * the int's default, 0.
 */
public final class uD0 {
    public static int a;

    private uD0() {
    }
}

// Stand-in for an unidentified library-internal class that ResultPair copies; only the members the copy uses.
package app.core;

/**
 * The type of one half of a ResultPair (first: JY, second: xY). The copy only holds it, so it has
 * no members; nothing in the app builds one.
 */
public final class JY {
    private JY() {
    }
}

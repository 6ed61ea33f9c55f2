// Stand-in for an unidentified library-internal class copied into SwitchLambda2; only the members the copy uses.
package app.core;

/**
 * The holder SwitchLambda2 kind 12 captures; B() gives a value whose field b holds the selected
 * index. Nothing in the app builds one, and how B() finds that value is unknown, so calling it
 * fails. (AudioTrackCallback's former c9 is app.core.StreamEventRegistration.)
 */
public final class c9 {
    private c9() {
    }

    /** The value B() gives. */
    public static final class Value {
        public final Integer b;

        private Value(Integer b) {
            this.b = b;
        }
    }

    public Value B() {
        throw new UnsupportedOperationException("c9.B is a stand-in for an unidentified library function");
    }
}

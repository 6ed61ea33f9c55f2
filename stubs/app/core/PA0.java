// Stand-in for an unidentified library-internal class copied into SwitchLambda2; only the members the copy uses.
package app.core;

/** The owner SwitchLambda2's kind-22 constructor takes and does not keep; nothing in the app builds one. */
public final class PA0 {
    private PA0() {
    }
}

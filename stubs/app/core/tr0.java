// Stand-in for an unidentified library-internal class copied into SwitchLambda2; only the members the copy uses.
package app.core;

/** The value SwitchLambda2 kind 2 hands to T10.a; nothing in the app builds one. */
public final class tr0 {
    private tr0() {
    }
}

// Stand-in for an unidentified library-internal class copied into SwitchLambda2; only the members the copy uses.
package app.core;

/** The argument of SwitchLambda2 kind 12, whose field a holds an index; nothing in the app builds one. */
public final class ri0 {
    public final Integer a;

    private ri0(Integer a) {
        this.a = a;
    }
}

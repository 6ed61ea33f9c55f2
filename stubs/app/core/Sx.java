// Stand-in for foundation's DragEvent.DragDelta as the app's (newer) foundation has it, copied into SwitchLambda2 kind 20; the served 1.9.0 class has no second field; only the members the copy uses.
package app.core;

/**
 * One drag delta: a is the delta as a packed offset (x's float bits in the high 32 bits, y's in the
 * low), b whether the delta is to be applied reversed. Only the library builds drag events, so
 * nothing in the app builds one.
 */
public final class Sx {
    public final long a;
    public final boolean b;

    private Sx(long a, boolean b) {
        this.a = a;
        this.b = b;
    }
}

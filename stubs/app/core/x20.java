// Stand-in for an unidentified library-internal class that FrameDefaults copies; only the members the copy uses.
package app.core;

/**
 * FrameDefaults builds one with kind 0 while it loads and keeps none; the copy uses nothing else.
 */
public final class x20 {
    public final int kind;

    public x20(int kind) {
        this.kind = kind;
    }
}

// Stand-in for foundation-layout's OffsetNode (Modifier.offset(x, y)), a file-private class of the served library that no app code can name, copied into SwitchLambda2 kind 5; only the members the copy uses.
package app.core;

/**
 * An offset node: e0 and f0 are the x and y offsets in dp, g0 whether x follows the layout
 * direction. Only the library builds these nodes (and their placement blocks), so nothing in the
 * app builds one.
 */
public final class w50 {
    public final float e0;
    public final float f0;
    public final boolean g0;

    private w50(float e0, float f0, boolean g0) {
        this.e0 = e0;
        this.f0 = f0;
        this.g0 = g0;
    }
}

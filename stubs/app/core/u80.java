// Stand-in for foundation-layout's PaddingNode (Modifier.padding), a file-private class of the served library that no app code can name, copied into SwitchLambda2 kind 11; only the members the copy uses.
package app.core;

/**
 * A padding node: e0 and f0 are the start and top padding in dp, i0 whether start follows the
 * layout direction. Only the library builds these nodes (and their placement blocks), so nothing
 * in the app builds one.
 */
public final class u80 {
    public final float e0;
    public final float f0;
    public final boolean i0;

    private u80(float e0, float f0, boolean i0) {
        this.e0 = e0;
        this.f0 = f0;
        this.i0 = i0;
    }
}

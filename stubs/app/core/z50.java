// Stand-in for foundation-layout's OffsetPxNode (Modifier.offset { ... }), a file-private class of the served library that no app code can name, copied into SwitchLambda2 kind 6; only the members the copy uses.
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * An offset node whose offset is computed: e0 gives the IntOffset for a density, f0 tells whether
 * x follows the layout direction. Only the library builds these nodes (and their placement
 * blocks), so nothing in the app builds one.
 */
public final class z50 {
    public final Function1 e0;
    public final boolean f0;

    private z50(Function1 e0, boolean f0) {
        this.e0 = e0;
        this.f0 = f0;
    }
}

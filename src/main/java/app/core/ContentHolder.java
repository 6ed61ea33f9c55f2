/*
 * A modifier node that hands the layout coordinates of each placement to `callback`, which starts
 * null and must be assigned before placement.
 */
package app.core;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.LayoutAwareModifierNode;

import kotlin.jvm.functions.Function1;

public final class ContentHolder extends Modifier.Node implements LayoutAwareModifierNode {
    public Function1 callback;

    @Override // app.core.FocusAware
    public final void onPlaced(LayoutCoordinates coordinates) {
        this.callback.invoke(coordinates);
    }
}

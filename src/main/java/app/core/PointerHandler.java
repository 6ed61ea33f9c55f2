/*
 * Node interface with one suspending method that takes layout coordinates and a callback; the
 * Continuation parameter and Object return follow Kotlin's compiled suspend convention.
 */
package app.core;
import androidx.compose.ui.node.DelegatableNode;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface PointerHandler extends DelegatableNode {
    Object process(LayoutCoordinates layoutPosition, Function0 callback, Continuation continuation2);
}

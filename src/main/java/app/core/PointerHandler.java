package app.core;
import androidx.compose.ui.node.DelegatableNode;

import kotlin.coroutines.Continuation;

/**
 * The result comes back as Object, and a continuation is passed in alongside the callback.
 */
public interface PointerHandler extends DelegatableNode {
    Object process(LayoutPosition layoutPosition, Callback callback, Continuation continuation2);
}

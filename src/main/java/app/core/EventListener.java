package app.core;
import androidx.compose.ui.node.DelegatableNode;

/**
 * Event callback that is also a DelegatableNode.
 */
public interface EventListener extends DelegatableNode {
    void onEvent(EventData event);
}

package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * ComposeUiNode's companion, under the names some Java composables read before they emit a layout
 * node (the factory and setters they then use are those of ComposeNodeSetters). INSTANCE stands for
 * the companion object itself; companion and Companion hold the library's companion.
 */
public final class ComposeNodes {
    private ComposeNodes() {
    }

    /** The companion object as the composables load it. */
    public static final ComposeNodes INSTANCE = new ComposeNodes();

    /** ComposeUiNode.Companion. */
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    /** ComposeUiNode.Companion. */
    public static final ComposeUiNode.Companion Companion = ComposeUiNode.Companion;
}

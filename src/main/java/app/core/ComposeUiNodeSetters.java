package app.core;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The layout node factory and property setters the Java composables pass to the node updater when
 * they emit a layout node, taken from the library's ComposeUiNode companion.
 */
public final class ComposeUiNodeSetters {
    /** Creates a new layout node. */
    public static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();

    /** Sets the node's measure policy. */
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** Sets the composition locals the node resolves. */
    public static final Function2 SET_RESOLVED_COMPOSITION_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** Sets the node's composite key hash. */
    public static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** Sets the node's modifier. */
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

    /**
     * Runs on the node at every composition before its modifier is set. The served compose-ui
     * emits its own layout nodes with no such step, so this leaves the node as it is.
     */
    public static final Function1 ON_RECONCILE = node -> kotlin.Unit.INSTANCE;

    private ComposeUiNodeSetters() {
    }
}

package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The layout node factory and node setters under the names some Java composables use. Each field
 * holds the same function as the ComposeNodeSetters field of that kind.
 */
public final class UiNodeCompanion {
    private UiNodeCompanion() {
    }

    /** Creates a new layout node. */
    public static final Function0 nodeFactory = ComposeNodeSetters.nodeFactory;
    public static final Function0 constructor = ComposeNodeSetters.nodeFactory;

    /** Sets the node's measure policy. */
    public static final Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;

    /** Sets the composition locals the node resolves. */
    public static final Function2 setLocalMap = ComposeNodeSetters.setCompositionLocalMap;

    /** Sets the node's composite key hash. */
    public static final Function2 setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash;
    public static final Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;

    /** Sets the node's materialized modifier. */
    public static final Function2 setModifier = ComposeNodeSetters.setModifier;

    /** The block reconciled on every composition; it leaves the node as it is (see ComposeNodeSetters.reconcile). */
    public static final Function1 reconcileKeyHash = ComposeNodeSetters.reconcile;

}

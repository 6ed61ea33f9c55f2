package app.core;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The layout node factory and node setters of ComposeUiNode.Companion, under the names the Java
 * composables use when they emit a layout node. Several names stand for the same setter because
 * the composables were written against differently named copies; each name holds the library's
 * own function.
 */
public final class ComposeNodeSetters {
    private ComposeNodeSetters() {
    }

    /** Creates a new layout node (ComposeUiNode.Constructor). */
    public static final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
    public static final Function0 nodeConstructor = nodeFactory;
    public static final Function0 constructor = nodeFactory;
    public static final Function0 Constructor = nodeFactory;
    public static final Function0 CONSTRUCTOR = nodeFactory;
    public static final Function0 FACTORY = nodeFactory;
    public static final Function0 factory = nodeFactory;
    public static final Function0 constructorFactory = nodeFactory;

    /** Sets the node's measure policy (ComposeUiNode.SetMeasurePolicy). */
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SetMeasurePolicy = setMeasurePolicy;
    public static final Function2 MEASURE_POLICY_SETTER = setMeasurePolicy;
    public static final Function2 SET_MEASURE_POLICY = setMeasurePolicy;
    public static final Function2 measurePolicySetter = setMeasurePolicy;

    /** Sets the composition locals the node resolves (ComposeUiNode.SetResolvedCompositionLocals). */
    public static final Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setLocalMap = setCompositionLocalMap;
    public static final Function2 SetLocalMap = setCompositionLocalMap;
    public static final Function2 setCompositionLocals = setCompositionLocalMap;
    public static final Function2 SetCompositionLocals = setCompositionLocalMap;
    public static final Function2 LOCALS_SETTER = setCompositionLocalMap;
    public static final Function2 SET_LOCAL_MAP = setCompositionLocalMap;
    public static final Function2 SET_COMPOSITION_LOCALS = setCompositionLocalMap;
    public static final Function2 localMapSetter = setCompositionLocalMap;

    /** Sets the node's composite key hash (ComposeUiNode.SetCompositeKeyHash). */
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 SetCompositeKeyHash = setCompositeKeyHash;
    public static final Function2 setKeyHash = setCompositeKeyHash;
    public static final Function2 HASH_SETTER = setCompositeKeyHash;
    public static final Function2 SET_KEY_HASH = setCompositeKeyHash;
    public static final Function2 SET_COMPOSITE_KEY_HASH = setCompositeKeyHash;
    public static final Function2 keyHashSetter = setCompositeKeyHash;

    /** Sets the node's materialized modifier (ComposeUiNode.SetModifier). */
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SetModifier = setModifier;
    public static final Function2 MODIFIER_SETTER = setModifier;
    public static final Function2 SET_MODIFIER = setModifier;
    public static final Function2 modifierSetter = setModifier;

    /**
     * The block the composables reconcile on every composition, between the key hash and the
     * modifier. In the Compose version the code was built with it asserts that the node is not
     * deactivated; the served Compose ui has no such assertion and a node's deactivation state is
     * internal to it, so the block leaves the node as it is.
     */
    public static final Function1 reconcile = node -> Unit.INSTANCE;
    public static final Function1 RECONCILE = reconcile;
    public static final Function1 Reconcile = reconcile;
    public static final Function1 ReconcileBlock = reconcile;
    public static final Function1 reconcileNode = reconcile;
    public static final Function1 setReconcile = reconcile;
    public static final Function1 reconcileSetter = reconcile;
    public static final Function1 reconcileKeyHash = reconcile;
    public static final Function1 applyCompositeKeyHash = reconcile;
    public static final Function1 onDeactivatedCheck = reconcile;
    public static final Function1 onReactivated = reconcile;
}

/*
 * Composable content lambda that gets a receiver scope, the Composer and changed flags, and emits
 * one full-width row of height DockHeight with a slot for each primary dock item. The fields are
 * values captured from the enclosing composition. invoke first remembers a pointer-gesture handler
 * built from threshold and onItemClick. It then creates or reuses a row layout node and, inside
 * one replace group, maps DockRegistry.primaryIds to items and emits a weighted DockSlot for each.
 * Callbacks are cached with rememberedValue and updateRememberedValue, so the remember calls must
 * run in the same order on every recomposition.
 */
package app.core;

import androidx.compose.foundation.layout.SizeKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;

public final class BottomDockAnimatedContent implements Function3 {
    /**
     * Used as the pointerInput key, as an input of the gesture handler, and wrapped as the avatar
     * item's extra click callback.
     */
    public final Function1 onItemClick;
    /**
     * Passed with onItemClick to PointerGestureHandler; a change here rebuilds that handler.
     */
    public final float threshold;
    /**
     * Used with each item to pick its icon resource and to build its item state.
     */
    public final BrowserController itemAlignment;
    public final boolean isCompact;
    /**
     * Shown as the badge value only on the item whose id is "win"; every other item gets a null
     * badge.
     */
    public final int selectedIndex;
    /**
     * Wrapped per item into a StringCallbackTask that becomes the slot's main action.
     */
    public final Function1 onSelect;

    public BottomDockAnimatedContent(Function1 function1, float f, BrowserController controller, boolean z, int i, Function1 function12) {
        this.onItemClick = function1;
        this.threshold = f;
        this.itemAlignment = controller;
        this.isCompact = z;
        this.selectedIndex = i;
        this.onSelect = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changedFlags = (Integer) obj3;
        // The receiver is cast only for the non-null check and is not used after it.
        Intrinsics.checkNotNullParameter((CounterState2) obj, "$this$AnimatedVisibility");
        // Tracing runs only while a trace is in progress, and the traceEventEnd at the end is
        // guarded by the same check.
        if (ComposeTraceKt.isTraceInProgress()) {
            ComposeTraceKt.traceEventStart(-810180269, changedFlags, -1, "com.lannoro.ui.BottomDock.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BottomDock.kt:293)");
        }
        Modifier compModifier = ModifierBridges.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), BottomDockKt.DockHeight);
        float f = this.threshold;
        Function1 function1 = this.onItemClick;
        // Non-short-circuit | makes both changed() calls run every time, which keeps the
        // composer's slot reads in the same order.
        boolean handlerChanged = composer.changed(f) | composer.changed(function1);
        Object rememberedHandler = composer.rememberedValue();
        // The handler is rebuilt when either input changed, or on first composition, when the slot
        // still holds the Empty marker.
        if (handlerChanged || rememberedHandler == Composer.Companion.getEmpty()) {
            rememberedHandler = new PointerGestureHandler(f, 1, function1);
            composer.updateRememberedValue(rememberedHandler);
        }
        // Because onItemClick is the pointerInput key, a new callback restarts the gesture
        // handling.
        Modifier compModifier2 = PointerInput.pointerInput(compModifier, function1, (PointerInputEventHandler) rememberedHandler);
        RowMeasurePolicy rowMeasurePolicy =
                RowDefaults.rowMeasurePolicy(Arrangement.Start, Alignments.verticalDefault, composer, 48);
        long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
        // Folds the 64-bit key hash into an int by XOR-ing its high and low halves; for example,
        // 0x0000000100000002 gives 3.
        int compositeKeyHash = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = Delays.materialize(composer, compModifier2);
        ComposeNodes.Companion.getClass();
        Function0 flexBoxNodeFactory = ComposeNodeSetters.nodeConstructor;
        // A node can only be emitted with an applier attached; otherwise invalidApplier is called.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first insertion a node is created from the factory; on recomposition the existing
        // node is reused.
        if (composer.getInserting()) {
            composer.createNode(flexBoxNodeFactory);
        } else {
            composer.useNode();
        }
        // The setters push the measure policy, locals and key hash to the node, then reconcile it,
        // then set the modifier.
        Composer updater = ComposerSetters.constructor_impl(composer);
        ComposerSetters.set_impl_2(updater, rowMeasurePolicy, ComposeNodeSetters.setMeasurePolicy);
        ComposerSetters.set_impl_2(updater, currentCompositionLocalMap, ComposeNodeSetters.setCompositionLocalMap);
        ComposerSetters.set_impl_2(updater, compositeKeyHash, ComposeNodeSetters.setCompositeKeyHash);
        ComposerSetters.reconcile_impl(updater, ComposeNodeSetters.reconcile);
        ComposerSetters.set_impl_2(updater, materializedModifier, ComposeNodeSetters.setModifier);
        // This group keeps the item loop's slots apart from the row's own slots; it is closed just
        // before endNode.
        composer.startReplaceGroup(214910762);
        Iterable iterable = DockRegistry.primaryIds;
        // Pre-sized to the id collection's size, or to 10 when the size is not known.
        ArrayList arrayList = new ArrayList(
                CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Slots follow the order of primaryIds, with each id resolved to its DockItem.
            arrayList.add(DockRegistry.findItem((String) it.next()));
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            DockItem dockItem = (DockItem) arrayList.get(i);
            int iconResource = BottomDockKt.iconResource(this.itemAlignment, dockItem);
            ObjectPair itemState =
                    BottomDockKt.dockItemOf(this.itemAlignment, dockItem, this.isCompact);
            Function1 avatarClick = null;
            Integer badgeValue = Intrinsics.areEqual(dockItem.id, "win")
                    ? Integer.valueOf(this.selectedIndex)
                    : null;
            Function1 function12 = this.onSelect;
            // Keyed on both the select callback and the item, so the remembered action is rebuilt
            // when either one changes.
            boolean selectChanged = composer.changed(function12) | composer.changed(dockItem);
            Object rememberedSelect = composer.rememberedValue();
            if (selectChanged || rememberedSelect == Composer.Companion.getEmpty()) {
                StringCallbackTask stringCallbackTask2 = new StringCallbackTask(function12, dockItem, 1);
                composer.updateRememberedValue(stringCallbackTask2);
                rememberedSelect = stringCallbackTask2;
            }
            Function0 function0 = (Function0) rememberedSelect;
            // Only the avatar item gets an extra click callback. The other branch opens and closes
            // an empty group with a different key, so each case keeps its own group structure.
            if (Intrinsics.areEqual(dockItem.id, "avatar")) {
                composer.startReplaceGroup(1924701935);
                Function1 function13 = this.onItemClick;
                boolean clickChanged = composer.changed(function13);
                Object rememberedClick = composer.rememberedValue();
                if (clickChanged || rememberedClick == Composer.Companion.getEmpty()) {
                    rememberedClick = new FunctionAdapter(2, function13);
                    composer.updateRememberedValue(rememberedClick);
                }
                avatarClick = (Function1) rememberedClick;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1924825811);
                composer.endReplaceGroup();
            }
            if (!(1.0f > 0.0d)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Every slot gets weight 1 with fill, so the row width is split equally; with four
            // items, each takes a quarter.
            BottomDockKt.DockSlot(
                    dockItem,
                    iconResource,
                    itemState,
                    false,
                    true,
                    badgeValue,
                    function0,
                    avatarClick,
                    null,
                    null,
                    new LayoutWeight(1.0f, true),
                    composer,
                    27648,
                    0,
                    768);
        }
        composer.endReplaceGroup();
        // Closes the row node opened by startReusableNode.
        composer.endNode();
        if (ComposeTraceKt.isTraceInProgress()) {
            ComposeTraceKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

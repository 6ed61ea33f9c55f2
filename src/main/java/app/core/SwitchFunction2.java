/*
 * Packs many unrelated two-argument callbacks into one Function2, with the behaviour fixed by an
 * int kind at construction. invoke switches on that kind, casts the captured object and both
 * arguments to the types the branch expects, and returns that branch's result. Branches cover a
 * text-rectangle inclusion test, snapshot-applied callbacks forwarded to helpers, composable
 * bodies that emit text or a column node, pointer-drag handlers that update state, bottom-sheet
 * anchor calculation, recording a finished download, and a delimiter search. The object holds no
 * state beyond its two final fields.
 */
package app.core;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.unit.Constraints;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.RectF;
import android.view.textclassifier.TextClassification;

import com.lannoro.ui.LocalStore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.internal.Ref;
import androidx.compose.ui.geometry.Rect;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.SheetState;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.material3.internal.DraggableAnchors;
import androidx.compose.ui.Alignment;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class SwitchFunction2 implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 to 23 each have their own case, and any other value
     * falls to the default vertical-alignment branch.
     */
    public final int kind;
    /**
     * The object each branch casts to its own type, such as a sheet state, a wrapped lambda or a
     * char array. It must match what the chosen kind expects, or the cast throws
     * ClassCastException.
     */
    public final Object captured;

    /**
     * The captured object comes first and the kind second, and both are stored unchanged.
     */
    public SwitchFunction2(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Depending on kind, the result is Unit for branches that only act, or a Boolean, a String, an
     * ObjectPair or null, or whatever a forwarded helper returns.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Object target = this.captured;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                RectF rectF = (RectF) first;
                RectF rectF2 = (RectF) second;
                // Both platform rectangles are converted to Compose Rect before either inclusion
                // strategy sees them.
                Rect firstRect = AppUtils2.fromRectF(rectF);
                Rect secondRect = AppUtils2.fromRectF(rectF2);
                CodecTypeFilter codecTypeFilter = (CodecTypeFilter) target;
                int mode = codecTypeFilter.variant;
                boolean matches;
                // Variant 11 uses the contains-all strategy and every other variant uses
                // any-overlap. In both cases the second rectangle is passed before the first.
                switch (mode) {
                    case 11:
                        matches = TextInclusionStrategy.Companion.getContainsAll().isIncluded(secondRect, firstRect);
                        break;
                    default:
                        matches = TextInclusionStrategy.Companion.getAnyOverlap().isIncluded(secondRect, firstRect);
                        break;
                }
                return Boolean.valueOf(matches);
            case 1:
                // The boxed Integer is unboxed before being forwarded along with the untouched
                // second argument.
                return LibraryLambdas.removeCurrentGroupSlot((RememberManager) target, ((Integer) first).intValue(), second);
            case 2:
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // Opens a replace group with the same key later passed to tracing. The label is
                // read between start and end so the group is always closed on the single return
                // path.
                composer.startReplaceGroup(666084174);
                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventStart(666084174, intValue, -1, "androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:145)");
                }
                String str = ((TextContextMenuItem) target).label;
                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return str;
            case 3:
                PointerInputChange pointerInputChange = (PointerInputChange) first;
                long durationValue = ((Offset) second).getPackedValue();
                // The drag position reaches the observer as the Offset's packed long.
                TextFieldSelectionBridge.onDrag((TextDragObserver) target, durationValue);
                return unit;
            case 4:
                // Both checks throw before anything opens if the uri or the playlist is null.
                Intrinsics.checkNotNullParameter((String) first, "uri");
                Intrinsics.checkNotNullParameter((List) second, "playlist");
                // The request starts at position 0 with no extra value and the BROWSER_TOOL
                // source, and it carries the whole playlist.
                ModalSheetHost.openVideo((Context) target, new BrowserLaunchRequest((String) first, 0L, null, LaunchSource.BROWSER_TOOL, (List) second));
                return unit;
            case 5:
                Composer composer2 = (Composer) first;
                int intValue2 = ((Integer) second).intValue();
                // The body runs only when the composer's shouldExecute allows it, given whether
                // the low two bits of the changed mask differ from 2. Otherwise skipToGroupEnd
                // keeps the composition aligned without emitting anything.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(630001942, intValue2, -1, "com.lannoro.BrowserScreen.<anonymous>.<anonymous> (MainActivity.kt:2202)");
                    }
                    ReadyUpdate readyUpdate = (ReadyUpdate) target;
                    String str2 = readyUpdate.releaseNotes;
                    // isBlank also matches whitespace-only notes, so such notes are replaced by
                    // the fixed fallback text too.
                    if (StringsKt.isBlank(str2)) {
                        str2 = "本次更新包含稳定性与安全改进。";
                    }
                    // Integer division truncates twice; for example, 5,000,000 bytes gives 4882,
                    // then 4, so it shows as 4 MB.
                    long sizeMb = (readyUpdate.size / 1024) / 1024;
                    // The text reads as a version line, a size line in MB, an empty line, then the
                    // notes.
                    MaterialTextComposables.Text(StringFormat.appendAndBuild(new StringBuilder("版本：v").append(readyUpdate.version).append("\n大小：").append(sizeMb), " MB\n\n", str2), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 6:
                PointerInputChange pointerInputChange2 = (PointerInputChange) first;
                float dragDelta = ((Float) second).floatValue();
                Intrinsics.checkNotNullParameter(pointerInputChange2, "change");
                // Consuming the change stops later pointer handlers from acting on the same
                // movement.
                pointerInputChange2.consume();
                MutableFloatState floatState = (MutableFloatState) target;
                // Adds each drag delta to the stored value, so the state holds the running total
                // of the drag.
                floatState.setFloatValue(floatState.getFloatValue() + dragDelta);
                return unit;
            case 7:
                IntSize intPair2 = (IntSize) first;
                // The container's maximum height from the constraints is the reference for every
                // anchor below.
                float fullHeight = PackedConstraints.maxHeight(PackedConstraints.packedOf((Constraints) second));
                Map linkedHashMap = new LinkedHashMap();
                SheetValue sheetValue = SheetValue.Hidden;
                // The Hidden anchor always exists and sits at the full height, and it is also the
                // default result value.
                linkedHashMap.put(sheetValue, Float.valueOf(fullHeight));
                // The low 32 bits of the packed IntSize hold the sheet's height.
                float sheetHeight = (int) (intPair2.getPackedValue() & 4294967295L);
                float halfHeight = fullHeight / 2;
                SheetState sheetState = (SheetState) target;
                // A PartiallyExpanded anchor at half the container is added only when the sheet is
                // taller than half the container.
                if (sheetHeight > halfHeight) {
                    linkedHashMap.put(SheetValue.PartiallyExpanded, Float.valueOf(fullHeight / 2.0f));
                }
                int sheetHeightPx = (int) (4294967295L & intPair2.getPackedValue());
                // With a nonzero sheet height, Expanded sits at fullHeight minus that height,
                // clamped at 0. For example, with a container of 1000 and a sheet of 600, the
                // anchors are Hidden 1000, PartiallyExpanded 500 and Expanded 400; a sheet of 1200
                // puts Expanded at 0.
                if (sheetHeightPx != 0) {
                    linkedHashMap.put(SheetValue.Expanded, Float.valueOf(Math.max(0.0f, fullHeight - sheetHeightPx)));
                }
                DraggableAnchors anchorMap = DraggableAnchorMaps.of(linkedHashMap);
                // The returned target follows the current value. Ordinal 0 keeps Hidden. Ordinal 1
                // takes Expanded if that anchor exists. Ordinal 2 prefers PartiallyExpanded, then
                // Expanded, and falls back to Hidden when neither was added.
                int ordinal = sheetState.getCurrentValue().ordinal();
                if (ordinal != 0) {
                    SheetValue candidate;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Reached only for an ordinal outside 0 to 2.
                            throw new NoWhenBranchMatchedException();
                        }
                        candidate = SheetValue.PartiallyExpanded;
                        if (!linkedHashMap.containsKey(candidate)) {
                            candidate = SheetValue.Expanded;
                            if (linkedHashMap.containsKey(candidate)) {
                                sheetValue = candidate;
                            }
                        } else {
                            sheetValue = candidate;
                        }
                    } else {
                        candidate = SheetValue.Expanded;
                        if (linkedHashMap.containsKey(candidate)) {
                            sheetValue = candidate;
                        }
                    }
                }
                // The caller receives the built anchors together with the chosen target value.
                return new ObjectPair(anchorMap, sheetValue);
            case 8:
                return CombinedFlow.onSnapshotApplied((CombinedFlow) target, (Set) first, (Snapshot) second);
            case 9:
                boolean booleanValue = ((Boolean) first).booleanValue();
                String finalName = (String) second;
                Intrinsics.checkNotNullParameter(finalName, "finalName");
                Download download = (Download) target;
                // On success the stored byte count comes from the live task that matches the
                // download's url.
                if (booleanValue) {
                    LocalStore localStore = LocalStore.INSTANCE;
                    DownloadManager2 downloadManager = DownloadManager2.INSTANCE;
                    DownloadTask task = DownloadManager2.findTaskByUrl(download.url);
                    // When no task matches the url, the download is finished with a size of 0.
                    long downloadSize = task != null ? task.totalBytes : 0L;
                    localStore.finishDownload(download.id, finalName, downloadSize, "completed");
                } else {
                    // A failed download is only marked interrupted and keeps its final name
                    // unrecorded.
                    LocalStore.INSTANCE.setDownloadState(download.id, "interrupted");
                }
                return unit;
            case 10:
                Composer composer3 = (Composer) first;
                int intValue3 = ((Integer) second).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-832632599, intValue3, -1, "com.lannoro.ui.VideoLibraryToolbar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PageLocalVideos.kt:593)");
                    }
                    // Renders the captured tab's label under the same skip-or-execute check as the
                    // other composable bodies.
                    MaterialTextComposables.Text(((TabGridState) target).label, null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer4 = (Composer) first;
                int intValue4 = ((Integer) second).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1859640487, intValue4, -1, "com.lannoro.ui.VideoLibraryToolbar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PageLocalVideos.kt:572)");
                    }
                    // Renders the captured sort option's label in the same way.
                    MaterialTextComposables.Text(((LibrarySort) target).label, null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 12:
                return LibraryLambdas.onRecomposerSnapshotApplied((Recomposer) target, (Set) first, (Snapshot) second);
            case 13:
                return LibraryLambdas.saveMutableState((Saver) target, (SaverScope) first, (MutableState) second);
            case 14:
                return LibraryLambdas.checkContextStep((SafeCollector) target, ((Integer) first).intValue(), (CoroutineContext.Element) second);
            case 15:
                float floatValue = ((Float) first).floatValue();
                float floatValue2 = ((Float) second).floatValue();
                ScrollableNode scopeOwner = (ScrollableNode) target;
                // Starts the fling in the node's own coroutine scope and returns TRUE at once,
                // without waiting for the fling to finish.
                BuildersKt.launch(scopeOwner.getCoroutineScope(), null, new FlingBlock(scopeOwner, floatValue, floatValue2, null), 3);
                return Boolean.TRUE;
            case 16:
                PointerInputChange pointerInputChange3 = (PointerInputChange) first;
                Offset durationHolder = (Offset) second;
                // Consumes the change, then keeps only the newest position as a packed long in the
                // shared LongRef.
                pointerInputChange3.consume();
                long latest = durationHolder.getPackedValue();
                ((Ref.LongRef) target).element = latest;
                return unit;
            case 17:
                return SnapshotMerger.onSnapshotApplied((SnapshotMerger) target, (Set) first, (Snapshot) second);
            case 18:
                return SnapshotApplier.onSnapshotApplied((SnapshotApplier) target, (Set) first, (Snapshot) second);
            case 19:
                CharSequence charSequence = (CharSequence) first;
                int intValue5 = ((Integer) second).intValue();
                Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                // The search is case-sensitive and starts at the given index.
                int index = StringsKt.indexOfAny(charSequence, (char[]) target, intValue5, false);
                ObjectPair objectPair = null;
                // A hit yields the match index and a length of 1; for example, "a,b" with ',' from
                // 0 gives (1, 1). A miss returns null.
                if (index >= 0) {
                    Integer valueOf = index;
                    Integer valueOf2 = 1;
                    objectPair = new ObjectPair(valueOf, valueOf2);
                }
                return objectPair;
            case 20:
                Composer composer5 = (Composer) first;
                int intValue6 = ((Integer) second).intValue();
                composer5.startReplaceGroup(950061013);
                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventStart(950061013, intValue6, -1, "androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28.textClassificationItem.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:246)");
                }
                // String.valueOf turns a null label into the text "null" rather than throwing.
                String label = String.valueOf(((TextClassification) target).getLabel());
                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventEnd();
                }
                composer5.endReplaceGroup();
                return label;
            case 21:
                Composer composer6 = (Composer) first;
                int intValue7 = ((Integer) second).intValue();
                composer6.startReplaceGroup(-1376593684);
                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventStart(-1376593684, intValue7, -1, "androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28.textClassificationItem.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:254)");
                }
                // The action's title is converted to a plain String inside the replace group,
                // which closes before the return.
                String title = ((RemoteAction) target).getTitle().toString();
                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventEnd();
                }
                composer6.endReplaceGroup();
                return title;
            case 22:
                Composer composer7 = (Composer) first;
                int intValue8 = ((Integer) second).intValue();
                if (composer7.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(299831492, intValue8, -1, "com.lannoro.ui.GeoPermissionAsk.<anonymous> (WebHostDialogs.kt:348)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Builds a column measure policy with top arrangement and start alignment for
                    // the node emitted below.
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer7, 0);
                    long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer7, 0);
                    // Folds the 64-bit key hash into an int by XORing its high and low halves.
                    int compositeKeyHash = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
                    CompositionLocalMap currentCompositionLocalMap = composer7.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifiers.materialize(composer7, modifierCompanion);
                    ComposeNodes.companion.getClass();
                    Function0 nodeFactory = UiNodeCompanion.constructor;
                    // Without an applier the composer cannot emit nodes, so invalidApplier is
                    // called first.
                    if (composer7.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer7.startReusableNode();
                    // While inserting, a new node is created from the factory; otherwise the
                    // existing node is reused.
                    if (composer7.getInserting()) {
                        composer7.createNode(nodeFactory);
                    } else {
                        composer7.useNode();
                    }
                    // The updater applies the measure policy, locals, key hash and modifier to the
                    // node, reconciling the key hash before the modifier is set.
                    Composer updater = NodeUpdater.constructor_impl(composer7);
                    NodeUpdater.set_impl_2(updater, columnPolicy, UiNodeCompanion.setMeasurePolicy);
                    NodeUpdater.set_impl_2(updater, currentCompositionLocalMap, UiNodeCompanion.setLocalMap);
                    NodeUpdater.set_impl_2(updater, compositeKeyHash, UiNodeCompanion.setKeyHash);
                    NodeUpdater.reconcile_impl(updater, UiNodeCompanion.reconcileKeyHash);
                    NodeUpdater.set_impl_2(updater, materializedModifier, UiNodeCompanion.setModifier);
                    // The captured prompt's content is rendered first, then an 8 spacer, then the
                    // smaller hint text.
                    ComposableSlots.render(composer7, 0, ((GeoPrompt) target).content);
                    SpacerKt.Spacer(SizeModifiers.height(modifierCompanion, 8), composer7, 6);
                    FontFamily fontFamily = FontFamilies.sourceHanSansFamily;
                    long fontSize = TextUnits.sp(11.5);
                    TextStyle typography = TextStyles.create(0L, fontSize, null, fontFamily, 0L, 0, 0L, 16777181);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    // The hint colour comes from the dark-theme composition local, choosing the
                    // dark or light tertiary text colour.
                    long textColor = ((Boolean) composer7.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? ColorScheme2.text3Dark : ColorScheme2.text3Light;
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                    MaterialTextComposables.Text("用在哪：地图定位、找附近的门店、天气。决定了要不要给它。", null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography, composer7, 6, 0, 131066);
                    // Closes the node opened by startReusableNode; the two must stay paired.
                    composer7.endNode();
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer8 = (Composer) first;
                int intValue9 = ((Integer) second).intValue();
                if (composer8.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(2035896400, intValue9, -1, "com.lannoro.ui.player.WorldPortraitFrame.<anonymous>.<anonymous> (WorldRotation.kt:155)");
                    }
                    ((ComposableLambda) target).invoke(composer8, 0);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            default:
                IntSize intPair22 = (IntSize) first;
                LayoutDirection layoutDirection = (LayoutDirection) second;
                // Only the height is used; the width half of the packed size is ignored.
                int height = (int) (intPair22.getPackedValue() & 4294967295L);
                // The item is aligned with size 0 inside the height, x is fixed at 0, and y is
                // masked to its low 32 bits so that a negative value cannot spill into x. For
                // example, centring in a height of 100 gives the offset (0, 50).
                return OffsetRounding.boxIntOffset((((long) 0) << 32) | (4294967295L & ((Alignment.Vertical) target).align(0, height)));
        }
    }
}

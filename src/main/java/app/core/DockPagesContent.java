/*
 * Builds the contents of one HorizontalPager page in the bottom dock. It emits a column node and,
 * inside it, one row node per slot group. From the dock registry and the normalized recent items
 * it assembles two page lists and picks the one for the page index. It cuts that list into rows of
 * fixed sizes and maps each id to a DockItem. Each item is rendered with BottomDockKt.DockCell.
 * Click lambdas are kept with composer.rememberedValue and rebuilt only when the callbacks or the
 * item change.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import app.core.EN;
import kotlin.jvm.internal.Intrinsics;
import app.core.Fo;
import androidx.compose.ui.Modifier;
import app.core.OG0;
import app.core.Pm;
import app.core.QP;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.U9;
import app.core.Um0;
import kotlin.jvm.functions.Function0;
import app.core.aG;
import app.core.ap;
import app.core.bp;
import app.core.ia0;
import app.core.jX;
import app.core.lM;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import app.core.ot0;
import app.core.qm;
import app.core.qp;
import app.core.rm;
import kotlin.collections.CollectionsKt;

public final class DockPagesContent implements aG {

    /**
     * Keyed by item id. A cell is flagged only when its entry equals Boolean.TRUE; a missing entry
     * or a null value means unflagged.
     */
    public final Map pageFlags;

    public final Function1 onItemClick;

    public final boolean compact;

    /**
     * Passed to DockCell only for the item whose id is "win".
     */
    public final int windowId;

    public final Function1 avatarProvider;

    public final Function1 spacesProvider;

    /**
     * Used by BottomDockKt.iconFor and BottomDockKt.styleFor for every cell.
     */
    public final BrowserController pagerState;

    /**
     * The Function1 arguments map in order to onItemClick, avatarProvider and spacesProvider.
     */
    public DockPagesContent(BrowserController functioncontroller, boolean flag, Map map, int i, Function1 function1, Function1 function12, Function1 function13) {
        super();
        pagerState = functioncontroller;
        compact = flag;
        pageFlags = map;
        windowId = i;
        onItemClick = function1;
        avatarProvider = function12;
        spacesProvider = function13;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        ia0 pagerScope = (ia0) obj;
        // The zero-based page index chosen by the pager.
        int i = (Integer) obj1;
        Composer composer = (Composer) obj2;
        int changedFlags = (Integer) obj3;
        Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        // Each pager page is split into three rows:
        // page 0 -> 5 / 4 / 4 ; other pages -> 4 / 4 / 4.
        if (qp.isTraceInProgress()) {
            qp.traceEventStart(1417238561, changedFlags, -1, "com.lannoro.ui.DockPages.<anonymous>.<anonymous> (BottomDock.kt:359)");
        }
        Modifier modifier = Modifier.Companion;
        Modifier fillWidth = ot0.c;
        MeasurePolicy themeValue = Pm.a(U9.g(BottomDockKt.rowSpacing), Alignment.Companion.getStart(), composer, 6);
        long keyHash = Fo.getCurrentCompositeKeyHashCode(composer, 0);
        // Folds the 64-bit composite key hash into an int by XOR-ing its upper and lower halves.
        int id = (int) (keyHash ^ (keyHash >>> 32));
        CompositionLocalMap compositionlocalmapDeprecated = composer.getCurrentCompositionLocalMap();
        Modifier modifier2 = EN.B(composer, fillWidth);
        bp.j.getClass();
        Function0 nodeFactory = ap.b;
        if (composer.getApplier() == null) {
            Fo.invalidApplier();
        }
        // Opens the column node. It is created only while the composer is inserting and reused on
        // later passes, and it is closed by the final endNode.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer composer2 = OG0.constructor_impl(composer);
        OG0.set_impl_2(composer2, themeValue, ap.e);
        OG0.set_impl_2(composer2, compositionlocalmapDeprecated, ap.d);
        OG0.set_impl_2(composer2, id, ap.f);
        OG0.reconcile_impl(composer2, ap.g);
        OG0.set_impl_2(composer2, modifier2, ap.c);

        int pageRowIndex = 0;
        composer.startReplaceGroup(-1732856643);

        // The first 7 saved items follow the primaries on page 0, the remaining
        // items go to page 1; each page ends with its own trailing item.
        List primaries = DockRegistry.primaryIds;
        List secondaries = RecentItemsHolder.normalize((List) RecentItemsHolder.order.getValue_2());
        // Requires at least 7 normalized recent items; with fewer, subList throws
        // IndexOutOfBoundsException.
        List page0Secondaries = secondaries.subList(0, 7);
        List fullPage0 = qm.G0(primaries, page0Secondaries);
        List trailingIds = DockRegistry.trailingIds;
        // trailingIds must hold at least two entries, one for each page.
        List finalPage0 = qm.H0(fullPage0, trailingIds.get(0));
        List page1Secondaries = secondaries.subList(7, secondaries.size());
        List finalPage1 = qm.H0(page1Secondaries, trailingIds.get(1));
        List finalPage = CollectionsKt.listOf(new List[]{finalPage0, finalPage1});

        // Any index other than 0 or 1 gives an empty page, so every row below is empty.
        List page = (List) (i >= 0 && i < finalPage.size() ? finalPage.get(i) : CollectionsKt.emptyList());
        Integer rowWidth = 4;
        Iterable slotLayout;
        if (i == 0) {
            slotLayout = CollectionsKt.listOf(new Integer[]{5, rowWidth, rowWidth});
        } else {
            ArrayList repeatedLayout = new ArrayList<>(3);
            for (int n = 0; n < 3; n++) {
                repeatedLayout.add(rowWidth);
            }
            slotLayout = repeatedLayout;
        }

        // Running start of the next row. Items past the total slot count (13 on page 0, 12
        // otherwise) are never shown.
        int currentIndex = 0;
        ArrayList rows = new ArrayList(rm.i0(slotLayout, 10));
        for (Number number : (Iterable<Number>) slotLayout) {
            int count = number.intValue();
            int from2 = page.size();
            // Both ends are clamped to the page size. For example, a 10-item page with rows of
            // 5/4/4 gives the ranges [0,5), [5,9) and [9,10), and a 6-item page with rows of 4/4/4
            // gives [0,4), [4,6) and an empty [6,6).
            if (currentIndex <= from2) {
                from2 = currentIndex;
            }
            currentIndex += count;
            int to = page.size();
            if (currentIndex <= to) {
                to = currentIndex;
            }
            Iterable slice = page.subList(from2, to);
            ArrayList cells = new ArrayList(rm.i0(slice, 10));
            for (String itemId : (Iterable<String>) slice) {
                cells.add(DockRegistry.itemFor(itemId));
            }
            rows.add(cells);
        }

        // Each row opens its own node and replace group, closed in reverse order at the end of the
        // loop body.
        for (Object rowObj : rows) {
            int nextRowIndex = pageRowIndex + 1;
            if (pageRowIndex < 0) {
                jX.d0();
                throw null;
            }
            List rowSlots = (List) rowObj;

            // Every row gets the fixed BottomDockKt.rowHeight, so empty rows still take up space.
            Modifier rowMod = ot0.e(ot0.c(modifier, 1.0f), BottomDockKt.rowHeight);
            Alignment.Vertical verticalalignment = Alignment.Companion.getTop();
            MeasurePolicy rowmeasurepolicy = Um0.a(U9.a, verticalalignment, composer, 48);
            long rowKeyHash = Fo.getCurrentCompositeKeyHashCode(composer, 0);
            int id2 = (int) (rowKeyHash ^ (rowKeyHash >>> 32));
            CompositionLocalMap compositionlocalmapDeprecated2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier1 = EN.B(composer, rowMod);
            bp.j.getClass();
            Function0 rowNodeFactory = ap.b;
            if (composer.getApplier() == null) {
                Fo.invalidApplier();
            }

            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(rowNodeFactory);
            } else {
                composer.useNode();
            }

            Composer composer3 = OG0.constructor_impl(composer);
            OG0.set_impl_2(composer3, rowmeasurepolicy, ap.e);
            OG0.set_impl_2(composer3, compositionlocalmapDeprecated2, ap.d);
            OG0.set_impl_2(composer3, id2, ap.f);
            OG0.reconcile_impl(composer3, ap.g);
            OG0.set_impl_2(composer3, modifier1, ap.c);
            // Only the cells in the first row of page 0 get this flag.
            boolean isFirstCell = (i == 0) && (pageRowIndex == 0);
            composer.startReplaceGroup(2074634583);

            for (Object slotObj : rowSlots) {
                DockItem item = (DockItem) slotObj;
                BrowserController controller = this.pagerState;
                int iconRes = BottomDockKt.iconFor(controller, item);
                DockItemStyle itemStyle = BottomDockKt.styleFor(controller, item, compact);
                // Looks up the flag by item id.
                boolean flagged = Intrinsics.areEqual(pageFlags.get(item.id), Boolean.TRUE);
                Integer badgeWindowId = null;

                if (Intrinsics.areEqual(item.id, "win")) {
                    badgeWindowId = windowId;
                }

                // Uses the non-short-circuit | so both changed() calls run on every composition,
                // which keeps the composer's slot reads in the same order each time.
                boolean itemChanged = composer.changed(onItemClick) | composer.changed(item);
                Object local = composer.rememberedValue();

                // The remembered instance is reused across recompositions unless onItemClick or
                // the item changed, so DockCell gets the same object for an unchanged cell.
                if (itemChanged || local == Composer.Companion.getEmpty()) {
                    local = new StringCallbackTask(onItemClick, item, 0);
                    composer.updateRememberedValue(local);
                }

                Function0 click = (Function0) local;
                // Only the "avatar" item gets avatarProvider; every other cell gets null.
                Function1 avatarAction = Intrinsics.areEqual(item.id, "avatar") ? avatarProvider : null;

                Function0 spacesClick = null;
                // The spaces and non-spaces paths open replace groups with different keys, and the
                // empty group in the else branch keeps the group structure balanced when an item
                // changes id.
                if (Intrinsics.areEqual(item.id, "spaces")) {
                    composer.startReplaceGroup(1865413748);
                    boolean clickChanged = composer.changed(onItemClick);
                    Object rememberedClick = composer.rememberedValue();

                    if (clickChanged || rememberedClick == Composer.Companion.getEmpty()) {
                        rememberedClick = new ActionDispatcher(2, onItemClick);
                        composer.updateRememberedValue(rememberedClick);
                    }

                    spacesClick = (Function0) rememberedClick;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1865581582);
                    composer.endReplaceGroup();
                }

                Function0 spacesAction = null;
                if (Intrinsics.areEqual(item.id, "spaces")) {
                    composer.startReplaceGroup(1865934455);
                    // Keyed only on spacesProvider, so a change to onItemClick does not rebuild
                    // this action.
                    boolean providerChanged = composer.changed(spacesProvider);
                    Object rememberedAction = composer.rememberedValue();

                    if (providerChanged || rememberedAction == Composer.Companion.getEmpty()) {
                        rememberedAction = new ActionDispatcher(3, spacesProvider);
                        composer.updateRememberedValue(rememberedAction);
                    }

                    spacesAction = (Function0) rememberedAction;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1866037902);
                    composer.endReplaceGroup();
                }

                if (!(1.0f > (float) 0)) {
                    lM.a("invalid weight; must be greater than zero");
                }

                BottomDockKt.DockCell(item, iconRes, itemStyle, flagged, isFirstCell, badgeWindowId, click, avatarAction, spacesClick, spacesAction, new QP(1.0f, true), composer, 0, 0, 0);
            }

            composer.endReplaceGroup();
            composer.endNode();
            pageRowIndex = nextRowIndex;
        }

        // Closes the replace group and column node opened before the rows loop; both must pair
        // with those openings.
        composer.endReplaceGroup();
        composer.endNode();
        if (qp.isTraceInProgress()) {
            qp.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * A two-argument composable lambda that takes a Composer and an Integer of change flags; kind
 * selects one of seven bodies. Kinds 0, 2 and 5 call a composable again with the captured value,
 * its lowest bit set, passed through updateChangedFlags. Kind 1 forwards to
 * RenderFunctions.renderContent. Kinds 3 and 4 and the default render one item of a lazy grid, a
 * lazy list or a pager. Each finds the interval that holds the captured index and passes the index
 * local to that interval.
 */
package app.core;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Interval;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LazyItemLambda implements Function2 {
    /**
     * The object the chosen body acts on; its required type depends on kind.
     */
    public final Object receiver;
    /**
     * Changed flags for kinds 0, 2 and 5, an int passed on for kind 1, and the global item index
     * for kinds 3 and 4 and the default.
     */
    public final int value;
    public final int kind;

    public LazyItemLambda(Object receiver, int value, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.receiver;
        int i2 = this.value;
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                // The captured flags are reused with the lowest bit set, passed through
                // updateChangedFlags; the flags argument is only unboxed.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                SelectionComposables.selectionContent((TextFieldSelectionManager) obj3, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Function2 function2 = (Function2) obj3;
                int intValue2 = ((Integer) obj2).intValue();
                // Kind 1 passes the receiver, the captured value and the caller's flags on, and
                // returns whatever renderContent returns.
                return RenderFunctions.renderContent(function2, i2, (Composer) obj, intValue2);
            case 2:
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((ContentRenderer) obj3).render((Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
            case 3:
                Composer composer = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                // The body may be skipped only when the low two bits of the flags equal 2 and the
                // composer allows it; when skipped, skipToGroupEnd keeps the composition in step.
                if (composer.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // Trace events wrap the body only while a composition trace is recording.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(726189336, intValue4, -1, "androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl.Item.<anonymous> (LazyGridItemProvider.kt:81)");
                    }
                    IntervalList intervals = ((GridItemProvider) obj3).intervalContent.intervals;
                    Interval interval = intervals.get(i2);
                    // Converts the global index to one within the interval. For example, index 7
                    // in an interval starting at 5 gives 2.
                    int i7 = i2 - interval.startIndex;
                    GridItemContent gridItemContent = (GridItemContent) interval.value;
                    GridItemScope gridItemScope = GridItemScope.INSTANCE;
                    // Grid items get the shared GridItemScope and the constant flags 6.
                    gridItemContent.body.invoke(gridItemScope, Integer.valueOf(i7), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer2 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-824725566, intValue5, -1, "androidx.compose.foundation.lazy.LazyListItemProviderImpl.Item.<anonymous> (LazyListItemProvider.kt:78)");
                    }
                    ListItemProvider listItemProvider = (ListItemProvider) obj3;
                    IntervalList intervals2 = listItemProvider.intervalContent.intervals;
                    Interval interval2 = intervals2.get(i2);
                    int i12 = i2 - interval2.startIndex;
                    LazyListItemContent lazyListItemContent = (LazyListItemContent) interval2.value;
                    // List items use the provider's own item scope rather than a shared singleton,
                    // and pass flags 0.
                    ListItemScope listItemScope = listItemProvider.itemScope;
                    lazyListItemContent.body.invoke(listItemScope, Integer.valueOf(i12), composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                // Kind 5 follows the same pattern as kinds 0 and 2, on a ContentWrapper.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((ContentWrapper) obj3).render((Composer) obj, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1142237095, intValue7, -1, "androidx.compose.foundation.pager.PagerLazyLayoutItemProvider.Item.<anonymous> (LazyLayoutPager.kt:221)");
                    }
                    // Pager pages use the same interval lookup and get the shared PagerItemScope.
                    IntervalList intervals3 = ((PagerItemProvider) obj3).intervalContent.intervals;
                    Interval interval3 = intervals3.get(i2);
                    int i17 = i2 - interval3.startIndex;
                    PagerItemContent pagerItemContent = (PagerItemContent) interval3.value;
                    PagerItemScope pagerItemScope = PagerItemScope.INSTANCE;
                    pagerItemContent.body.invoke(pagerItemScope, Integer.valueOf(i17), composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

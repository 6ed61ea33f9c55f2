package app.core;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * Layout pieces the Java composables call in a form Java can reach.
 */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    /**
     * The library's LazyColumn, with the arguments in the order the callers pass them. A null
     * state, content padding, arrangement, alignment, fling behaviour or overscroll effect takes
     * LazyColumn's default, and user scrolling stays enabled. The change flags have LazyColumn's
     * own parameter numbering, so they pass straight through.
     */
    public static void lazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding, Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior, boolean reverseLayout, OverscrollEffect overscrollEffect,
            Function1 content, Composer composer, int changed) {
        int defaults = 128;
        if (state == null) {
            defaults |= 2;
        }
        if (contentPadding == null) {
            defaults |= 4;
        }
        if (verticalArrangement == null) {
            defaults |= 16;
        }
        if (horizontalAlignment == null) {
            defaults |= 32;
        }
        if (flingBehavior == null) {
            defaults |= 64;
        }
        if (overscrollEffect == null) {
            defaults |= 256;
        }
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, true,
                overscrollEffect, content, composer, changed, defaults);
    }

    /**
     * The modifier padded at the bottom by the navigation bar insets, so that a spacer with it fills
     * the space the navigation bar covers.
     */
    public static Modifier bottomInsets(Modifier modifier) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }
}

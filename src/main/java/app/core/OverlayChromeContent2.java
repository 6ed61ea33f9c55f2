/*
 * Composes a content block in which the Density composition local it reads is replaced by one
 * whose density is multiplied by scale. It then hands the other thirty-nine fields unchanged to
 * OverlayPlayerChromeContent inside that override. The object is built once with every setting,
 * slot and callback, and the Compose runtime runs invoke with a Composer and a change mask. When
 * the mask shows nothing changed and skipping is allowed, it skips instead of recomposing. The
 * inner lambda is remembered under a fixed key so its identity survives recompositions.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.Density;
import app.core.Tv;
import app.core.Wp;

/**
 * Has the Function2 (Composer, Int) shape, so it can stand wherever a composable content lambda is
 * expected.
 */
public final class OverlayChromeContent2 implements Function2 {
    /**
     * Multiplier on the density read at composition. A value of 1 leaves sizes unchanged, 0.5
     * halves them, and 2 doubles them; it is not forwarded to the inner content.
     */
    public final float scale;
    public final boolean hasBorder;
    public final boolean showShadow;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final boolean enabledFlag;
    public final boolean selectedFlag;
    public final AspectMode shape;
    public final float elevation;
    public final Function0 backgroundSlot;
    public final Function0 leadingSlot;
    public final Function0 trailingSlot;
    public final Function0 titleSlot;
    public final Function0 subtitleSlot;
    public final boolean expanded;
    public final boolean focused;
    public final boolean pressed;
    public final float cornerRadius;
    public final long startColor;
    public final long endColor;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final Function0 headerSlot;
    public final Function0 footerSlot;
    public final Function0 overlaySlot;
    public final boolean visible;
    public final boolean animated;
    public final Function0 iconSlot;
    public final String label;
    public final Function0 placeholderSlot;
    public final Function0 prefixSlot;
    public final Function2 wrapper;
    public final boolean clipped;
    public final Function0 menuSlot;
    public final float offset;
    public final Function1 onOpen;
    public final Function1 onClose;
    public final Function1 onToggle;
    public final Function0 triggerSlot;
    public final boolean dismissOnBack;

    /**
     * Takes forty values and stores each by reference with no checks, so slots and callbacks
     * remain the caller's own instances.
     */
    public OverlayChromeContent2(float scale, boolean hasBorder, boolean showShadow, float horizontalPadding, float verticalPadding, boolean enabledFlag, boolean selectedFlag, AspectMode shape, float elevation, Function0 backgroundSlot, Function0 leadingSlot, Function0 trailingSlot, Function0 titleSlot, Function0 subtitleSlot, boolean expanded, boolean focused, boolean pressed, float cornerRadius, long startColor, long endColor, Function1 onSelect, Function1 onLongPress, Function0 headerSlot, Function0 footerSlot, Function0 overlaySlot, boolean visible, boolean animated, Function0 iconSlot, String label, Function0 placeholderSlot, Function0 prefixSlot, Function2 wrapper, boolean clipped, Function0 menuSlot, float offset, Function1 onOpen, Function1 onClose, Function1 onToggle, Function0 triggerSlot, boolean dismissOnBack) {
        this.scale = scale;
        this.hasBorder = hasBorder;
        this.showShadow = showShadow;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.enabledFlag = enabledFlag;
        this.selectedFlag = selectedFlag;
        this.shape = shape;
        this.elevation = elevation;
        this.backgroundSlot = backgroundSlot;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.titleSlot = titleSlot;
        this.subtitleSlot = subtitleSlot;
        this.expanded = expanded;
        this.focused = focused;
        this.pressed = pressed;
        this.cornerRadius = cornerRadius;
        this.startColor = startColor;
        this.endColor = endColor;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.headerSlot = headerSlot;
        this.footerSlot = footerSlot;
        this.overlaySlot = overlaySlot;
        this.visible = visible;
        this.animated = animated;
        this.iconSlot = iconSlot;
        this.label = label;
        this.placeholderSlot = placeholderSlot;
        this.prefixSlot = prefixSlot;
        this.wrapper = wrapper;
        this.clipped = clipped;
        this.menuSlot = menuSlot;
        this.offset = offset;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onToggle = onToggle;
        this.triggerSlot = triggerSlot;
        this.dismissOnBack = dismissOnBack;
    }

    /**
     * Called by the runtime with the composer and the parent's change mask; returns Unit as every
     * composable lambda does.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = ((Integer) rawChanged).intValue();
        // If the two low bits of changed equal 2, the inputs are reported unchanged and the group
        // may be skipped unless bit 0 forces execution. For example, changed 2 lets it skip, while
        // changed 0 or 3 runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Trace events are emitted only while a tracer is active, and each start here is
            // paired with the traceEventEnd after the provider call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2028674287, changed, -1, "com.lannoro.ui.player.OverlayPlayerChrome.<anonymous>.<anonymous> (OverlayPlayerChrome.kt:154)");
            }
            // The local is read for its current value and then provided again with a scaled copy,
            // so the override covers only the content composed below.
            ProvidableCompositionLocal compositionLocal = Wp.h;
            Density currentDensity = (Density) composer.consume(compositionLocal);
            float density = currentDensity.getDensity();
            float scale = this.scale;
            // Only the density of the local is multiplied by scale; the font scale is kept, since
            // text size already follows density. For example, scale 1.5
            // with d() at 2 provides 3, so everything inside renders 1.5 times larger.
            ProvidedValue providedValue = compositionLocal.provides(new Tv(density * scale, currentDensity.getFontScale()));
            // Fields are copied to locals only to pass them into the inner content. scale is left
            // out because the density override has already used it, and the rest follow this
            // class's field order.
            Function0 triggerSlot = this.triggerSlot;
            boolean dismissOnBack = this.dismissOnBack;
            boolean hasBorder = this.hasBorder;
            boolean showShadow = this.showShadow;
            float horizontalPadding = this.horizontalPadding;
            float verticalPadding = this.verticalPadding;
            boolean enabledFlag = this.enabledFlag;
            boolean selectedFlag = this.selectedFlag;
            AspectMode shape = this.shape;
            float elevation = this.elevation;
            Function0 backgroundSlot = this.backgroundSlot;
            Function0 leadingSlot = this.leadingSlot;
            Function0 trailingSlot = this.trailingSlot;
            Function0 titleSlot = this.titleSlot;
            Function0 subtitleSlot = this.subtitleSlot;
            boolean expanded = this.expanded;
            boolean focused = this.focused;
            boolean pressed = this.pressed;
            float cornerRadius = this.cornerRadius;
            long startColor = this.startColor;
            long endColor = this.endColor;
            Function1 onSelect = this.onSelect;
            Function1 onLongPress = this.onLongPress;
            Function0 headerSlot = this.headerSlot;
            Function0 footerSlot = this.footerSlot;
            Function0 overlaySlot = this.overlaySlot;
            boolean visible = this.visible;
            boolean animated = this.animated;
            Function0 iconSlot = this.iconSlot;
            String label = this.label;
            Function0 placeholderSlot = this.placeholderSlot;
            Function0 prefixSlot = this.prefixSlot;
            Function2 wrapper = this.wrapper;
            boolean clipped = this.clipped;
            Function0 menuSlot = this.menuSlot;
            float offset = this.offset;
            Function1 onOpen = this.onOpen;
            Function1 onClose = this.onClose;
            Function1 onToggle = this.onToggle;
            // The provider composes the remembered lambda with the scaled value in place. Key
            // 408901201 must stay fixed for that lambda to be matched across recompositions, and
            // the flags describe to the runtime how the provided value and the content argument
            // changed.
            CompositionLocalKt.CompositionLocalProvider(providedValue, ComposableLambdaKt.rememberComposableLambda(408901201, true, new OverlayPlayerChromeContent(hasBorder, showShadow, horizontalPadding, verticalPadding, enabledFlag, selectedFlag, shape, elevation, backgroundSlot, leadingSlot, trailingSlot, titleSlot, subtitleSlot, expanded, focused, pressed, cornerRadius, startColor, endColor, onSelect, onLongPress, headerSlot, footerSlot, overlaySlot, visible, animated, iconSlot, label, placeholderSlot, prefixSlot, wrapper, clipped, menuSlot, offset, onOpen, onClose, onToggle, triggerSlot, dismissOnBack), composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously emitted content, which is only correct because none of
            // the inputs changed and no recomposition was forced.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

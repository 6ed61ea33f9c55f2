/*
 * A click action for a floating player window. It bundles every view, animator, window parameter
 * and state holder that the PlayerFloatWindow helpers take, so each invocation passes them the
 * same set. When isLocked() is true, it toggles play/pause and refreshes the play controls unless
 * atMaxWidth is set; otherwise it toggles the wide layout. Both paths then end in showControls.
 * The fields are final references, but what they point to (MutableState, Ref holders, layout
 * params and the location array) is mutable and is changed through these helper calls.
 */
package app.core;
import android.animation.Animator;

import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class OverlayStateAction implements Function0 {
    /**
     * The player passed to togglePlayPause, refreshPlayControls, toggleWide and showControls.
     */
    public final LannoRoPlayer host;
    public final GlyphView playIconGlyph;
    public final GlyphView sizeAnimator;
    /**
     * Used only by refreshPlayControls in the locked branch; neither toggleWide nor showControls
     * receives it.
     */
    public final MutableState positionState;
    public final WindowManager.LayoutParams layoutParams;
    public final MutableState sizeState;
    /**
     * The same array instance is handed to toggleWide on every invocation, so whatever it writes
     * there persists to the next click.
     */
    public final int[] location;
    public final MutableState touchState;
    public final MutableState dragState;
    public final WindowManager windowManager;
    public final FrameLayout rootFrame;
    /**
     * Ref.BooleanRef is a mutable box, so a helper can flip the value inside it and the next
     * invocation reads the new value through this same reference.
     */
    public final Ref.BooleanRef rootPanelState;
    public final FrameLayout contentFrame;
    public final GlyphView alphaAnimator;
    public final GlyphView scaleAnimator;
    public final GlyphView offsetAnimator;
    public final GlyphView rotationAnimator;
    public final GlyphView elevationAnimator;
    public final TextView titleView;
    public final GlyphView fadeAnimator;
    public final LinearLayout actionsRow;
    public final Animator contentController;
    /**
     * A mutable box like the BooleanRef fields; the helpers may replace the object it holds, and
     * later calls see that replacement.
     */
    public final Ref.ObjectRef gestureHandler;
    /**
     * These three size limits go to both toggleWide and showControls, so the two calls work from
     * the same bounds.
     */
    public final int minWidth;
    public final int minHeight;
    public final int maxWidth;
    /**
     * Also passed to both helpers; showControls receives startAlpha and endAlpha right after its
     * two leading 1.0 arguments.
     */
    public final float startAlpha;
    public final float endAlpha;
    public final TextView subtitleView;
    public final MutableState pivotState;
    public final Ref.BooleanRef pivotPanelState;
    public final TextView messageView;
    public final MutableState hoverState;
    public final MutableState focusState;
    public final MutableState pressState;
    public final MutableState releaseState;
    public final MutableState enterState;
    public final MutableState exitState;

    /**
     * Arguments are stored by position under generic parameter names. Many share a type
     * (MutableState, GlyphView, TextView, int), so swapping two of them compiles without error and
     * silently changes which object each helper receives.
     */
    public OverlayStateAction(
            LannoRoPlayer host,
            GlyphView glyphView,
            GlyphView sizeAnimator,
            MutableState mutableState,
            WindowManager.LayoutParams layoutParams,
            MutableState mutableState2,
            int[] intArray,
            MutableState mutableState3,
            MutableState mutableState4,
            WindowManager windowManager,
            FrameLayout frameLayout,
            Ref.BooleanRef anchorState,
            FrameLayout frameLayout2,
            GlyphView glyphView2,
            GlyphView glyphView3,
            GlyphView glyphView4,
            GlyphView glyphView5,
            GlyphView glyphView6,
            TextView textView,
            GlyphView glyphView7,
            LinearLayout linearLayout,
            Animator animator,
            Ref.ObjectRef ref,
            int n,
            int n2,
            int n3,
            float n4,
            float n5,
            TextView textView2,
            MutableState mutableState5,
            Ref.BooleanRef anchorState2,
            TextView textView3,
            MutableState mutableState6,
            MutableState mutableState7,
            MutableState mutableState8,
            MutableState mutableState9,
            MutableState mutableState10,
            MutableState mutableState11
    ) {
        this.host = host;
        this.playIconGlyph = glyphView;
        this.sizeAnimator = sizeAnimator;
        this.positionState = mutableState;
        this.layoutParams = layoutParams;
        this.sizeState = mutableState2;
        this.location = intArray;
        this.touchState = mutableState3;
        this.dragState = mutableState4;
        this.windowManager = windowManager;
        this.rootFrame = frameLayout;
        this.rootPanelState = anchorState;
        this.contentFrame = frameLayout2;
        this.alphaAnimator = glyphView2;
        this.scaleAnimator = glyphView3;
        this.offsetAnimator = glyphView4;
        this.rotationAnimator = glyphView5;
        this.elevationAnimator = glyphView6;
        this.titleView = textView;
        this.fadeAnimator = glyphView7;
        this.actionsRow = linearLayout;
        this.contentController = animator;
        this.gestureHandler = ref;
        this.minWidth = n;
        this.minHeight = n2;
        this.maxWidth = n3;
        this.startAlpha = n4;
        this.endAlpha = n5;
        this.subtitleView = textView2;
        this.pivotState = mutableState5;
        this.pivotPanelState = anchorState2;
        this.messageView = textView3;
        this.hoverState = mutableState6;
        this.focusState = mutableState7;
        this.pressState = mutableState8;
        this.releaseState = mutableState9;
        this.enterState = mutableState10;
        this.exitState = mutableState11;
    }

    @Override
    public final Object invoke() {
        if (PlayerFloatWindow.isLocked()) {
            // When locked and atMaxWidth is set, play/pause is left alone and only showControls
            // below runs.
            if (!PlayerFloatWindow.atMaxWidth) {
                PlayerFloatWindow.togglePlayPause(this.host);
                // The refresh follows the toggle, so the play icon reflects the state the toggle
                // just set.
                PlayerFloatWindow.refreshPlayControls(this.host, this.playIconGlyph, this.sizeAnimator, this.positionState);
            }
        } else {
            // toggleWide receives every field except positionState, pressState, releaseState,
            // enterState and exitState, in the order of its own parameter list.
            PlayerFloatWindow.toggleWide(this.layoutParams, this.sizeState, this.location, this.touchState, this.dragState, this.windowManager, this.rootFrame, this.rootPanelState, this.contentFrame, this.alphaAnimator, this.scaleAnimator, this.offsetAnimator, this.rotationAnimator, this.sizeAnimator, this.elevationAnimator, this.titleView, this.fadeAnimator, this.actionsRow, this.playIconGlyph, this.contentController, this.gestureHandler, this.minWidth, this.minHeight, this.maxWidth, this.startAlpha, this.endAlpha, this.host, this.subtitleView, this.pivotState, this.pivotPanelState, this.messageView, this.hoverState, this.focusState);
        }

        // Runs after either branch, including the locked case at max width. It receives neither
        // windowManager, rootFrame, location, touchState, dragState nor positionState, and its
        // argument order differs from toggleWide's.
        PlayerFloatWindow.showControls(1.0F, 1.0F, this.startAlpha, this.endAlpha, this.minWidth, this.minHeight, this.maxWidth, this.layoutParams, this.contentFrame, this.actionsRow, this.titleView, this.subtitleView, this.messageView, this.pivotState, this.hoverState, this.sizeState, this.focusState, this.pressState, this.releaseState, this.enterState, this.exitState, this.alphaAnimator, this.scaleAnimator, this.offsetAnimator, this.rotationAnimator, this.sizeAnimator, this.elevationAnimator, this.fadeAnimator, this.playIconGlyph, this.contentController, this.host, this.rootPanelState, this.pivotPanelState, this.gestureHandler);

        return Unit.INSTANCE;
    }
}

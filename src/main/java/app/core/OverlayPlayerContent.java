package app.core;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Body of the overlay window's content. It reads every captured state, keeps some callbacks across
 * passes and builds the rest fresh, then hands all of it to OverlayPlayerChrome. The fields are
 * fixed at construction and only read here.
 */
public final class OverlayPlayerContent implements WF {
    public final String title;
    public final Activity activity;
    public final LannoRoPlayer sessionState;
    public final GlyphView scopeHolder;
    public final TextView titleView;
    public final J20 pinnedState;
    public final J20 timeoutState;
    public final J20 expandedState;
    public final Dl dl;
    public final J20 alphaState;
    public final J20 cornerState;
    public final J20 widthState;
    public final J20 visibleState;
    public final J20 draggingState;
    public final J20 snapState;
    public final J20 lockedState;
    public final J20 opacityState;
    public final J20 delayState;
    public final J20 muteState;
    public final J20 loopState;
    public final J20 shadowState;
    public final J20 insetState;
    public final J20 paddingState;
    public final J20 scaleState;
    public final J20 colorState;
    public final J20 elevationState;
    public final GlyphView startContent;
    public final GlyphView endContent;
    public final AnchorState gestureDetector;
    public final FrameLayout rootFrame;
    public final GlyphView leftContent;
    public final GlyphView rightContent;
    public final GlyphView topContent;
    public final GlyphView bottomContent;
    public final TextView subtitleView;
    public final GlyphView centerContent;
    public final LinearLayout containerLayout;
    public final Animator windowState;
    public final WindowManager.LayoutParams layoutParams;
    public final Ref touchState;
    public final int minWidth;
    public final int minHeight;
    public final int maxHeight;
    public final float startX;
    public final float startY;
    public final TextView hintView;
    public final AnchorState pressState;
    public final Ref releaseState;
    public final OverlayCallback animationSpec;
    public final AnchorState clickState;
    public final ScrubberView textStyle;
    public final TextView labelView;
    public final TextView captionView;

    public OverlayPlayerContent(String title, Activity activity, LannoRoPlayer sessionState, GlyphView scopeHolder, TextView titleView, J20 pinnedState, J20 timeoutState, J20 expandedState, Dl dl, J20 alphaState, J20 cornerState, J20 widthState, J20 visibleState, J20 draggingState, J20 snapState, J20 lockedState, J20 opacityState, J20 delayState, J20 muteState, J20 loopState, J20 shadowState, J20 insetState, J20 paddingState, J20 scaleState, J20 colorState, J20 elevationState, GlyphView startContent, GlyphView endContent, AnchorState gestureDetector, FrameLayout rootFrame, GlyphView leftContent, GlyphView rightContent, GlyphView topContent, GlyphView bottomContent, TextView subtitleView, GlyphView centerContent, LinearLayout containerLayout, Animator windowState, WindowManager.LayoutParams layoutParams, Ref touchState, int minWidth, int minHeight, int maxHeight, float startX, float startY, TextView hintView, AnchorState pressState, Ref releaseState, OverlayCallback animationSpec, AnchorState clickState, ScrubberView textStyle, TextView labelView, TextView captionView) {
        this.title = title;
        this.activity = activity;
        this.sessionState = sessionState;
        this.scopeHolder = scopeHolder;
        this.titleView = titleView;
        this.pinnedState = pinnedState;
        this.timeoutState = timeoutState;
        this.expandedState = expandedState;
        this.dl = dl;
        this.alphaState = alphaState;
        this.cornerState = cornerState;
        this.widthState = widthState;
        this.visibleState = visibleState;
        this.draggingState = draggingState;
        this.snapState = snapState;
        this.lockedState = lockedState;
        this.opacityState = opacityState;
        this.delayState = delayState;
        this.muteState = muteState;
        this.loopState = loopState;
        this.shadowState = shadowState;
        this.insetState = insetState;
        this.paddingState = paddingState;
        this.scaleState = scaleState;
        this.colorState = colorState;
        this.elevationState = elevationState;
        this.startContent = startContent;
        this.endContent = endContent;
        this.gestureDetector = gestureDetector;
        this.rootFrame = rootFrame;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.subtitleView = subtitleView;
        this.centerContent = centerContent;
        this.containerLayout = containerLayout;
        this.windowState = windowState;
        this.layoutParams = layoutParams;
        this.touchState = touchState;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.startX = startX;
        this.startY = startY;
        this.hintView = hintView;
        this.pressState = pressState;
        this.releaseState = releaseState;
        this.animationSpec = animationSpec;
        this.clickState = clickState;
        this.textStyle = textStyle;
        this.labelView = labelView;
        this.captionView = captionView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lp composer = (lp) obj;
        int changedFlags = (Integer) obj2;
        // When the low two bits of changedFlags equal 2, the composer may skip the whole body and
        // keep the previous output (the else branch). Any other value always runs it.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            // traceEventStart and traceEventEnd sit behind the same check and must stay paired. An
            // early return between them would leave the trace section open.
            if (qp.isTraceInProgress()) {
                qp.traceEventStart(-147691670, changedFlags, -1, "com.lannoro.ui.player.OverlayPlayerWindow.show.<anonymous>.<anonymous> (OverlayPlayerWindow.kt:2260)");
            }
            Qv qv = (Qv) composer.consume(Wp.h);
            // Non-positive stored sizes fall back to the window defaults.
            float storedWidth = ((Number) this.alphaState.getValue_2()).floatValue();
            Float validHeight = null;
            // The width comes from alphaState. For example, a stored 320 is used as is, while 0,
            // -5 or NaN fail the > 0 test and fall back to PlayerFloatWindow.screenWidth.
            Float validWidth = storedWidth > 0.0f ? Float.valueOf(storedWidth) : null;
            float width = validWidth != null ? validWidth.floatValue() : PlayerFloatWindow.screenWidth;
            // The height comes from cornerState and follows the same rule: only values above zero
            // are used, otherwise PlayerFloatWindow.screenHeight.
            float storedHeight = ((Number) this.cornerState.getValue_2()).floatValue();
            Float boxedHeight = Float.valueOf(storedHeight);
            if (storedHeight > 0.0f) {
                validHeight = boxedHeight;
            }
            float height = validHeight != null ? validHeight.floatValue() : PlayerFloatWindow.screenHeight;
            ((Number) this.widthState.getValue_2()).intValue();
            // The gesture config depends on the resolved width and height, not the stored ones.
            // Its fields a, b and c are passed to the chrome unchanged.
            VZ gestureConfig = OverlayPlayerChromeKt.createGestureConfig(width, height, (Boolean) this.visibleState.getValue_2(), qv.d());
            boolean visible = (Boolean) this.visibleState.getValue_2();
            boolean dragging = (Boolean) this.draggingState.getValue_2();
            boolean snap = (Boolean) this.snapState.getValue_2();
            boolean locked = (Boolean) this.lockedState.getValue_2();
            float opacity = ((Number) this.opacityState.getValue_2()).floatValue();
            long timeout = ((Number) this.timeoutState.getValue_2()).longValue();
            long delay = ((Number) this.delayState.getValue_2()).longValue();
            boolean mute = (Boolean) this.muteState.getValue_2();
            boolean loop = (Boolean) this.loopState.getValue_2();
            boolean expanded = (Boolean) this.expandedState.getValue_2();
            boolean shadow = (Boolean) this.shadowState.getValue_2();
            boolean inset = (Boolean) this.insetState.getValue_2();
            boolean padding = (Boolean) this.paddingState.getValue_2();
            float scale = ((Number) this.scaleState.getValue_2()).floatValue();
            boolean pinned = (Boolean) this.pinnedState.getValue_2();
            ae0 color = (ae0) this.colorState.getValue_2();
            float elevation = ((Number) this.elevationState.getValue_2()).floatValue();
            // The non-short-circuit | runs both changedInstance checks on every pass, so neither
            // comparison is skipped. The callback is rebuilt only when activity or sessionState is
            // a different instance, or the slot is still empty.
            boolean prefsChanged = composer.changedInstance(this.activity) | composer.changedInstance(this.sessionState);
            // Each rememberedValue call reads the next stored slot in order. Adding, removing or
            // reordering these remember blocks changes which stored object each one gets back.
            Object prefsValue = composer.rememberedValue();
            if (prefsChanged || prefsValue == lp.Companion.getEmpty()) {
                prefsValue = new CapturePairAction(28, this.activity, this.sessionState);
                composer.updateRememberedValue(prefsValue);
            }
            SF prefsCallback = (SF) prefsValue;
            // Unlike the remembered callbacks, this block and the other controllers below are
            // created anew on every pass that runs the body.
            OverlayToggleBlock toggleBlock = new OverlayToggleBlock(this.sessionState, this.startContent, this.endContent, this.snapState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.hintView, this.opacityState, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, this.expandedState, this.pinnedState, this.insetState, this.paddingState);
            ThunkInvoker releaseAction = new ThunkInvoker(this.releaseState, 24);
            boolean activityChanged = composer.changedInstance(this.activity);
            Object activityValue = composer.rememberedValue();
            // Keyed on the activity instance only, so a new sessionState does not replace this
            // callback.
            if (activityChanged || activityValue == lp.Companion.getEmpty()) {
                activityValue = new ActivityAction(this.activity, 0);
                composer.updateRememberedValue(activityValue);
            }
            SF activityCallback = (SF) activityValue;
            // OverlayAction is built three times (here, insetAction and pinAction) with the first
            // four states in a different order and a trailing selector of 0, 1 or 2. Each selector
            // must stay with its own state ordering.
            OverlayAction expandAction = new OverlayAction(this.expandedState, this.pinnedState, this.insetState, this.paddingState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.sessionState, this.hintView, this.opacityState, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, 0);
            boolean scopeChanged = composer.changedInstance(this.scopeHolder);
            Object scopeValue = composer.rememberedValue();
            // Rebuilt only when scopeHolder is a different instance.
            if (scopeChanged || scopeValue == lp.Companion.getEmpty()) {
                scopeValue = new ThunkInvoker(this.scopeHolder, 25);
                composer.updateRememberedValue(scopeValue);
            }
            SF scopeAction = (SF) scopeValue;
            boolean titleChanged = composer.changedInstance(this.titleView);
            Object titleValue = composer.rememberedValue();
            // Rebuilt only when titleView is a different instance.
            if (titleChanged || titleValue == lp.Companion.getEmpty()) {
                titleValue = new ThunkInvoker(this.titleView, 26);
                composer.updateRememberedValue(titleValue);
            }
            SF titleAction = (SF) titleValue;
            OverlayAction insetAction = new OverlayAction(this.insetState, this.paddingState, this.expandedState, this.pinnedState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.sessionState, this.hintView, this.opacityState, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, 1);
            OverlayAction pinAction = new OverlayAction(this.pinnedState, this.expandedState, this.insetState, this.paddingState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.sessionState, this.hintView, this.opacityState, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, 2);
            // Keyed with changed rather than changedInstance, so the click action is kept while
            // pinnedState compares as unchanged.
            boolean pinnedChanged = composer.changed(this.pinnedState);
            Object pinnedValue = composer.rememberedValue();
            if (pinnedChanged || pinnedValue == lp.Companion.getEmpty()) {
                pinnedValue = new LongClickAction(this.pinnedState, 7);
                composer.updateRememberedValue(pinnedValue);
            }
            SF pinnedClick = (SF) pinnedValue;
            PopupController popupController = new PopupController(this.colorState, this.elevationState, this.animationSpec, this.sessionState, this.pinnedState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.hintView, this.opacityState, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, this.expandedState, this.insetState, this.paddingState);
            DialogOverlayController dialogController = new DialogOverlayController(this.sessionState, this.clickState, this.shadowState, this.hintView, this.opacityState, this.insetState, this.paddingState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, this.expandedState, this.pinnedState);
            OverlayToggleBlock opacityBlock = new OverlayToggleBlock(this.opacityState, this.scaleState, this.insetState, this.paddingState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.sessionState, this.hintView, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, this.expandedState, this.pinnedState);
            SliderOverlayBuilder sliderBuilder = new SliderOverlayBuilder(this.scaleState, this.opacityState, this.lockedState, this.visibleState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.sessionState, this.hintView, this.pressState, this.titleView, this.draggingState, this.expandedState, this.pinnedState, this.insetState, this.paddingState);
            FloatSizeBinder sizeBinder = new FloatSizeBinder(this.scaleState, this.sessionState, this.clickState, this.shadowState, this.hintView, this.opacityState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, this.expandedState, this.pinnedState, this.insetState, this.paddingState);
            // Remembered like the others but cast to TF, not SF. It fills the chrome's timeout
            // action slot.
            boolean timeoutChanged = composer.changed(this.timeoutState);
            Object timeoutValue = composer.rememberedValue();
            if (timeoutChanged || timeoutValue == lp.Companion.getEmpty()) {
                timeoutValue = new BackgroundActivityAction(this.timeoutState, 21);
                composer.updateRememberedValue(timeoutValue);
            }
            TF timeoutAction = (TF) timeoutValue;
            ValueUpdateAction valueUpdate = new ValueUpdateAction(this.sessionState, this.timeoutState, this.textStyle, this.labelView, this.captionView, this.delayState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.hintView, this.opacityState, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, this.expandedState, this.pinnedState, this.insetState, this.paddingState);
            // Same pattern as pinnedClick, keyed on expandedState with selector 6 instead of 7.
            boolean expandedChanged = composer.changed(this.expandedState);
            Object expandedValue = composer.rememberedValue();
            if (expandedChanged || expandedValue == lp.Companion.getEmpty()) {
                expandedValue = new LongClickAction(this.expandedState, 6);
                composer.updateRememberedValue(expandedValue);
            }
            SF expandedClick = (SF) expandedValue;
            // Built fresh on every pass and never remembered.
            TaskAction task = new TaskAction(this.sessionState, this.clickState, this.shadowState, 18);
            // Arguments are positional and must match the chrome's parameter list exactly. The two
            // nulls and the trailing ints fill fixed slots. width and height are the
            // fallback-resolved values.
            OverlayPlayerChromeKt.OverlayPlayerChrome(visible, dragging, this.title, snap, locked, opacity, timeout, delay, mute, gestureConfig.a, gestureConfig.b, gestureConfig.c, prefsCallback, toggleBlock, releaseAction, activityCallback, expandAction, scopeAction, titleAction, insetAction, pinAction, pinned, color, elevation, pinnedClick, popupController, inset, dialogController, padding, scale, opacityBlock, sliderBuilder, sizeBinder, timeoutAction, valueUpdate, expanded, shadow, expandedClick, task, null, loop, null, this.dl, width, height, composer, 0, 0, 0, 0, 0, 1280);
            if (qp.isTraceInProgress()) {
                qp.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted content in place and builds none of the
            // callbacks.
            composer.skipToGroupEnd();
        }
        // Both branches return the same value; the caller gets no result from this body.
        return AG0.a;
    }
}

/*
 * Supplies the composable body of a floating player overlay. When the Compose runtime calls it, it
 * reads the current value of many MutableState holders, works out the window size and chrome
 * metrics, builds the click, toggle and slider callbacks, and passes all of them to
 * OverlayPlayerChrome. The constructor stores every captured view, state and Ref holder once, and
 * the same references are handed to many callback objects, so a write made through one holder is
 * seen by every other object that holds it. Some callbacks are cached in the composer's remembered
 * slots and rebuilt only when their key changes, while the rest are created anew on each run. The
 * remember steps must run in the same order every time, because each call reads the next slot in
 * sequence.
 */
package app.core;
import android.animation.Animator;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import android.view.TextureView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.Density;

/**
 * Implemented as a two-argument function so the runtime can call it with a Composer and an Integer
 * of changed flags; both branches of invoke return Unit.
 */
public final class OverlayPlayerContent implements Function2 {
    /**
     * Forwarded unchanged to OverlayPlayerChrome; invoke never writes it to any view.
     */
    public final String title;
    public final Activity activity;
    /**
     * Passed to most of the callback objects, and is also one of the two keys that decide when the
     * prefs action is rebuilt.
     */
    public final LannoRoPlayer sessionState;
    public final GlyphView scopeHolder;
    public final TextView titleView;
    public final MutableState pinnedState;
    public final MutableState timeoutState;
    public final MutableState expandedState;
    /**
     * Forwarded unchanged as one of the last arguments to OverlayPlayerChrome.
     */
    public final Dl dl;
    /**
     * Read in invoke as the stored window width; zero or less means the screen width is used
     * instead.
     */
    public final MutableState alphaState;
    /**
     * Read in invoke as the stored window height, with the same fallback to the screen height when
     * it is zero or less.
     */
    public final MutableState cornerState;
    public final MutableState widthState;
    public final MutableState visibleState;
    public final MutableState draggingState;
    public final MutableState snapState;
    public final MutableState lockedState;
    public final MutableState opacityState;
    public final MutableState delayState;
    public final MutableState muteState;
    public final MutableState loopState;
    public final MutableState shadowState;
    public final MutableState insetState;
    public final MutableState paddingState;
    public final MutableState scaleState;
    public final MutableState colorState;
    public final MutableState elevationState;
    public final GlyphView startContent;
    public final GlyphView endContent;
    /**
     * A Kotlin Ref holder is a shared mutable cell, and many of the callbacks built in invoke
     * receive this same holder, so a flag set through one is visible to the others.
     */
    public final Ref.BooleanRef gestureDetector;
    public final FrameLayout rootFrame;
    public final GlyphView leftContent;
    public final GlyphView rightContent;
    public final GlyphView topContent;
    public final GlyphView bottomContent;
    public final TextView subtitleView;
    public final GlyphView centerContent;
    public final LinearLayout containerLayout;
    /**
     * Like the layout params and the Ref holders below, it is never used directly by invoke and
     * only forwarded to the callback objects.
     */
    public final Animator windowState;
    public final WindowManager.LayoutParams layoutParams;
    public final Ref.ObjectRef touchState;
    /**
     * minWidth, minHeight, maxHeight, startX and startY are not read by invoke itself; they are
     * passed unchanged to each window-related callback.
     */
    public final int minWidth;
    public final int minHeight;
    public final int maxHeight;
    public final float startX;
    public final float startY;
    public final TextView hintView;
    public final Ref.BooleanRef pressState;
    public final Ref.ObjectRef releaseState;
    /**
     * Passed only to PopupController.
     */
    public final TextureView animationSpec;
    public final Ref.BooleanRef clickState;
    /**
     * textStyle, labelView and captionView reach only ValueUpdateAction.
     */
    public final ScrubberView textStyle;
    public final TextView labelView;
    public final TextView captionView;

    /**
     * Only stores references and reads none of the states, so invoke takes fresh values each time
     * it runs.
     */
    public OverlayPlayerContent(String title, Activity activity, LannoRoPlayer sessionState, GlyphView scopeHolder, TextView titleView, MutableState pinnedState, MutableState timeoutState, MutableState expandedState, Dl dl, MutableState alphaState, MutableState cornerState, MutableState widthState, MutableState visibleState, MutableState draggingState, MutableState snapState, MutableState lockedState, MutableState opacityState, MutableState delayState, MutableState muteState, MutableState loopState, MutableState shadowState, MutableState insetState, MutableState paddingState, MutableState scaleState, MutableState colorState, MutableState elevationState, GlyphView startContent, GlyphView endContent, Ref.BooleanRef gestureDetector, FrameLayout rootFrame, GlyphView leftContent, GlyphView rightContent, GlyphView topContent, GlyphView bottomContent, TextView subtitleView, GlyphView centerContent, LinearLayout containerLayout, Animator windowState, WindowManager.LayoutParams layoutParams, Ref.ObjectRef touchState, int minWidth, int minHeight, int maxHeight, float startX, float startY, TextView hintView, Ref.BooleanRef pressState, Ref.ObjectRef releaseState, TextureView animationSpec, Ref.BooleanRef clickState, ScrubberView textStyle, TextView labelView, TextView captionView) {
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
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // When the low two bits of the flags equal 2 (for example flags 2 or 6), the first
        // argument is false and shouldExecute may let the composer skip. Flags 0 or 1 give true
        // and make the body run. The low bit is passed on as the second argument.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (qp.isTraceInProgress()) {
                qp.traceEventStart(-147691670, changedFlags, -1, "com.lannoro.ui.player.OverlayPlayerWindow.show.<anonymous>.<anonymous> (OverlayPlayerWindow.kt:2260)");
            }
            // The consumed value is cast to Density, and only its getDensity factor is used, as
            // the last input to chromeMetrics.
            Density qv = (Density) composer.consume(Wp.h);
            // Non-positive stored sizes fall back to the window defaults.
            float storedWidth = ((Number) this.alphaState.getValue()).floatValue();
            Float validHeight = null;
            // For example, a stored width of 0 or -40 gives null here and width becomes
            // PlayerFloatWindow.screenWidth, while 320 stays 320. NaN also falls back, because NaN
            // > 0 is false.
            Float validWidth = storedWidth > 0.0f ? Float.valueOf(storedWidth) : null;
            float width = validWidth != null ? validWidth.floatValue() : PlayerFloatWindow.screenWidth;
            float storedHeight = ((Number) this.cornerState.getValue()).floatValue();
            Float boxedHeight = Float.valueOf(storedHeight);
            // The boxed height is made every time but kept only when positive; otherwise
            // validHeight stays null and height takes PlayerFloatWindow.screenHeight.
            if (storedHeight > 0.0f) {
                validHeight = boxedHeight;
            }
            float height = validHeight != null ? validHeight.floatValue() : PlayerFloatWindow.screenHeight;
            ((Number) this.widthState.getValue()).intValue();
            // The metrics depend on the resolved width and height, the visible flag and the screen
            // density; fields a, b and c of the result go straight to OverlayPlayerChrome.
            VZ gestureConfig = OverlayPlayerChromeKt.chromeMetrics(width, height, (Boolean) this.visibleState.getValue(), qv.getDensity());
            // Each state is read on every run so the chrome gets current values, while the
            // callback objects below keep the holders themselves rather than these snapshots.
            boolean visible = (Boolean) this.visibleState.getValue();
            boolean dragging = (Boolean) this.draggingState.getValue();
            boolean snap = (Boolean) this.snapState.getValue();
            boolean locked = (Boolean) this.lockedState.getValue();
            float opacity = ((Number) this.opacityState.getValue()).floatValue();
            // Numeric states are read through Number, so the holder may hold any numeric type; a
            // non-Number value would fail the cast here.
            long timeout = ((Number) this.timeoutState.getValue()).longValue();
            long delay = ((Number) this.delayState.getValue()).longValue();
            boolean mute = (Boolean) this.muteState.getValue();
            boolean loop = (Boolean) this.loopState.getValue();
            boolean expanded = (Boolean) this.expandedState.getValue();
            boolean shadow = (Boolean) this.shadowState.getValue();
            boolean inset = (Boolean) this.insetState.getValue();
            boolean padding = (Boolean) this.paddingState.getValue();
            float scale = ((Number) this.scaleState.getValue()).floatValue();
            boolean pinned = (Boolean) this.pinnedState.getValue();
            ae0 color = (ae0) this.colorState.getValue();
            float elevation = ((Number) this.elevationState.getValue()).floatValue();
            // The checks are joined with | rather than || so both changedInstance calls always
            // run. Each one uses its own composer slot, and skipping the second on some runs would
            // shift every slot that follows it.
            boolean prefsChanged = composer.changedInstance(this.activity) | composer.changedInstance(this.sessionState);
            Object prefsValue = composer.rememberedValue();
            // A new action is built when either the activity or the session differs by reference
            // from the last run, or on the first run while the slot still holds the empty marker.
            // Otherwise the cached action is reused.
            if (prefsChanged || prefsValue == Composer.Companion.getEmpty()) {
                prefsValue = new CapturePairAction(28, this.activity, this.sessionState);
                composer.updateRememberedValue(prefsValue);
            }
            Function0 prefsCallback = (Function0) prefsValue;
            // Built fresh on every run and not remembered, so it always captures the holders
            // passed in now, without any change check.
            OverlayToggleBlock toggleBlock = new OverlayToggleBlock(this.sessionState, this.startContent, this.endContent, this.snapState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.hintView, this.opacityState, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, this.expandedState, this.pinnedState, this.insetState, this.paddingState);
            // Wraps only releaseState; unlike the ThunkInvokers for the scope holder and the title
            // view, it is not remembered.
            ThunkInvoker releaseAction = new ThunkInvoker(this.releaseState, 24);
            // changedInstance compares by reference, so a new Activity object rebuilds
            // ActivityAction even when it equals the old one.
            boolean activityChanged = composer.changedInstance(this.activity);
            Object activityValue = composer.rememberedValue();
            if (activityChanged || activityValue == Composer.Companion.getEmpty()) {
                activityValue = new ActivityAction(this.activity, 0);
                composer.updateRememberedValue(activityValue);
            }
            Function0 activityCallback = (Function0) activityValue;
            // expandAction, insetAction and pinAction take the same later arguments. They differ
            // only in the order of the first four states, where expanded, inset and pinned each
            // lead once, and in the final int 0, 1 or 2.
            OverlayAction expandAction = new OverlayAction(this.expandedState, this.pinnedState, this.insetState, this.paddingState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.sessionState, this.hintView, this.opacityState, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, 0);
            // Keyed on the identity of the scope holder, so this ThunkInvoker is rebuilt only when
            // a different GlyphView is captured.
            boolean scopeChanged = composer.changedInstance(this.scopeHolder);
            Object scopeValue = composer.rememberedValue();
            if (scopeChanged || scopeValue == Composer.Companion.getEmpty()) {
                scopeValue = new ThunkInvoker(this.scopeHolder, 25);
                composer.updateRememberedValue(scopeValue);
            }
            Function0 scopeAction = (Function0) scopeValue;
            // Same pattern for the title view: the cached ThunkInvoker survives until another
            // TextView instance arrives.
            boolean titleChanged = composer.changedInstance(this.titleView);
            Object titleValue = composer.rememberedValue();
            if (titleChanged || titleValue == Composer.Companion.getEmpty()) {
                titleValue = new ThunkInvoker(this.titleView, 26);
                composer.updateRememberedValue(titleValue);
            }
            Function0 titleAction = (Function0) titleValue;
            OverlayAction insetAction = new OverlayAction(this.insetState, this.paddingState, this.expandedState, this.pinnedState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.sessionState, this.hintView, this.opacityState, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, 1);
            OverlayAction pinAction = new OverlayAction(this.pinnedState, this.expandedState, this.insetState, this.paddingState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.sessionState, this.hintView, this.opacityState, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, 2);
            // changed compares with equals rather than by reference, so this LongClickAction is
            // rebuilt only when the pinned holder is not equal to the one seen on the last run.
            boolean pinnedChanged = composer.changed(this.pinnedState);
            Object pinnedValue = composer.rememberedValue();
            if (pinnedChanged || pinnedValue == Composer.Companion.getEmpty()) {
                pinnedValue = new LongClickAction(this.pinnedState, 7);
                composer.updateRememberedValue(pinnedValue);
            }
            Function0 pinnedClick = (Function0) pinnedValue;
            // PopupController, DialogOverlayController, the second OverlayToggleBlock,
            // SliderOverlayBuilder and FloatSizeBinder are all rebuilt on each run. Each gets the
            // shared window, layout, touch and press holders, so they all hold the same window
            // state.
            PopupController popupController = new PopupController(this.colorState, this.elevationState, this.animationSpec, this.sessionState, this.pinnedState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.hintView, this.opacityState, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, this.expandedState, this.insetState, this.paddingState);
            DialogOverlayController dialogController = new DialogOverlayController(this.sessionState, this.clickState, this.shadowState, this.hintView, this.opacityState, this.insetState, this.paddingState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, this.expandedState, this.pinnedState);
            // Receives the opacity and scale states first and, unlike the first
            // OverlayToggleBlock, gets no second copy of the opacity state later in the list.
            OverlayToggleBlock opacityBlock = new OverlayToggleBlock(this.opacityState, this.scaleState, this.insetState, this.paddingState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.sessionState, this.hintView, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, this.expandedState, this.pinnedState);
            SliderOverlayBuilder sliderBuilder = new SliderOverlayBuilder(this.scaleState, this.opacityState, this.lockedState, this.visibleState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.sessionState, this.hintView, this.pressState, this.titleView, this.draggingState, this.expandedState, this.pinnedState, this.insetState, this.paddingState);
            FloatSizeBinder sizeBinder = new FloatSizeBinder(this.scaleState, this.sessionState, this.clickState, this.shadowState, this.hintView, this.opacityState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, this.expandedState, this.pinnedState, this.insetState, this.paddingState);
            // Remembered like the others but cast to Function1, not SF. It fills the chrome's timeout
            // action slot.
            boolean timeoutChanged = composer.changed(this.timeoutState);
            Object timeoutValue = composer.rememberedValue();
            if (timeoutChanged || timeoutValue == Composer.Companion.getEmpty()) {
                timeoutValue = new BackgroundActivityAction(this.timeoutState, 21);
                composer.updateRememberedValue(timeoutValue);
            }
            Function1 timeoutAction = (Function1) timeoutValue;
            // The only callback given the delay state, together with the timeout state and the
            // scrubber, label and caption views.
            ValueUpdateAction valueUpdate = new ValueUpdateAction(this.sessionState, this.timeoutState, this.textStyle, this.labelView, this.captionView, this.delayState, this.gestureDetector, this.rootFrame, this.leftContent, this.rightContent, this.topContent, this.bottomContent, this.endContent, this.scopeHolder, this.subtitleView, this.centerContent, this.containerLayout, this.startContent, this.windowState, this.layoutParams, this.touchState, this.minWidth, this.minHeight, this.maxHeight, this.startX, this.startY, this.hintView, this.opacityState, this.pressState, this.titleView, this.lockedState, this.visibleState, this.draggingState, this.expandedState, this.pinnedState, this.insetState, this.paddingState);
            // Keyed with changed on the expanded holder, in the same way as the pinned click
            // above.
            boolean expandedChanged = composer.changed(this.expandedState);
            Object expandedValue = composer.rememberedValue();
            if (expandedChanged || expandedValue == Composer.Companion.getEmpty()) {
                expandedValue = new LongClickAction(this.expandedState, 6);
                composer.updateRememberedValue(expandedValue);
            }
            Function0 expandedClick = (Function0) expandedValue;
            // Gets only the session and the click and shadow holders, and is not remembered, so it
            // is new on every run.
            TaskAction task = new TaskAction(this.sessionState, this.clickState, this.shadowState, 18);
            // The width and height passed near the end are the same resolved values given to
            // chromeMetrics, so the metrics and the chrome see one consistent size.
            OverlayPlayerChromeKt.OverlayPlayerChrome(visible, dragging, this.title, snap, locked, opacity, timeout, delay, mute, gestureConfig.a, gestureConfig.b, gestureConfig.c, prefsCallback, toggleBlock, releaseAction, activityCallback, expandAction, scopeAction, titleAction, insetAction, pinAction, pinned, color, elevation, pinnedClick, popupController, inset, dialogController, padding, scale, opacityBlock, sliderBuilder, sizeBinder, timeoutAction, valueUpdate, expanded, shadow, expandedClick, task, null, loop, null, this.dl, width, height, composer, 0, 0, 0, 0, 0, 1280);
            if (qp.isTraceInProgress()) {
                qp.traceEventEnd();
            }
        } else {
            // Taken when the composer reports nothing to do: no state is read and no callback is
            // built, and the group keeps its previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

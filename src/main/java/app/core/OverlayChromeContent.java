/*
 * Composable body for a BoxWithConstraints that sizes the overlay player chrome and then renders
 * it. It reads display metrics and the box constraints to choose a reference size and decides
 * whether the chrome counts as minimized. When that decision differs from wasMinimized it
 * schedules a side effect, and it then computes a GestureConfig. The theme is provided through
 * LocalChromeTheme, and nearly every other field, plus the computed values, goes to an
 * OverlayChromeBody lambda. All fields are final, so each change needs a new instance.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OverlayChromeContent implements Function3 {
    /**
     * Values above 1 are used directly as the reference width in pixels; 1 or less falls back to
     * the display width.
     */
    public final float widthFraction;
    /**
     * Same rule as widthFraction, falling back to the display height.
     */
    public final float heightFraction;
    /**
     * When true and the box height is bounded, the computed minimized state is forced to false.
     */
    public final boolean isMinimized;
    /**
     * Previous minimized state: kept when the height is unbounded, and compared with the new state
     * to decide whether the side effect runs.
     */
    public final boolean wasMinimized;
    public final ChromeTheme theme;
    public final boolean isCompact;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final AspectMode layout;
    public final float cornerRadius;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function0 onSeek;
    public final Function0 onFullscreen;
    public final Function0 onClose;
    public final boolean isLocked;
    public final boolean showControls;
    public final boolean showTimer;
    public final float seekStep;
    public final long durationMs;
    public final long positionMs;
    public final Function1 formatTime;
    public final Function1 formatLabel;
    public final Function0 onNext;
    public final Function0 onPrevious;
    public final Function0 onLongPress;
    public final boolean showTitle;
    public final boolean showProgress;
    public final Function0 onSpeedChange;
    public final String title;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final RendererFunction renderer;
    public final boolean isLooping;
    public final Function0 onTap;
    public final float progressHeight;
    public final Function1 onBufferChange;
    public final Function1 onError;
    public final Function1 onStateChange;
    public final Function0 onDrag;

    public OverlayChromeContent(float widthFraction, float heightFraction,
            boolean isMinimized, boolean wasMinimized,
            ChromeTheme theme, boolean isCompact,
            boolean isEnabled, boolean isVisible,
            AspectMode layout, float cornerRadius,
            Function0 onStart, Function0 onStop, Function0 onSeek,
            Function0 onFullscreen, Function0 onClose, boolean isLocked,
            boolean showControls, boolean showTimer, float seekStep,
            long durationMs, long positionMs, Function1 formatTime,
            Function1 formatLabel, Function0 onNext, Function0 onPrevious,
            Function0 onLongPress, boolean showTitle, boolean showProgress,
            Function0 onSpeedChange, String title, Function0 onRetry,
            Function0 onDismiss, RendererFunction renderer, boolean isLooping,
            Function0 onTap, float progressHeight, Function1 onBufferChange,
            Function1 onError, Function1 onStateChange, Function0 onDrag) {
        this.widthFraction = widthFraction;
        this.heightFraction = heightFraction;
        this.isMinimized = isMinimized;
        this.wasMinimized = wasMinimized;
        this.theme = theme;
        this.isCompact = isCompact;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.layout = layout;
        this.cornerRadius = cornerRadius;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onSeek = onSeek;
        this.onFullscreen = onFullscreen;
        this.onClose = onClose;
        this.isLocked = isLocked;
        this.showControls = showControls;
        this.showTimer = showTimer;
        this.seekStep = seekStep;
        this.durationMs = durationMs;
        this.positionMs = positionMs;
        this.formatTime = formatTime;
        this.formatLabel = formatLabel;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onLongPress = onLongPress;
        this.showTitle = showTitle;
        this.showProgress = showProgress;
        this.onSpeedChange = onSpeedChange;
        this.title = title;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.renderer = renderer;
        this.isLooping = isLooping;
        this.onTap = onTap;
        this.progressHeight = progressHeight;
        this.onBufferChange = onBufferChange;
        this.onError = onError;
        this.onStateChange = onStateChange;
        this.onDrag = onDrag;
    }

    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        BoxConstraintsScope receiver = (BoxConstraintsScope) receiverArg;
        RuntimeComposer composer = (RuntimeComposer) composerArg;
        int changed = (Integer) changedArg;
        CommonUtils.checkNotNullParameter(receiver, "$this$BoxWithConstraints");
        // If the low two flag bits carry nothing about the receiver, the composer is asked: 4
        // marks it as changed, 2 as unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(receiver) ? 4 : 2;
        }
        // The body runs unless the bits masked by 0x13 equal exactly 18; otherwise skipToGroupEnd
        // keeps the previous output.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(
                        -1788616751,
                        changed,
                        -1,
                        "com.lannoro.ui.player.OverlayPlayerChrome.<anonymous> (OverlayPlayerChrome.kt:123)");
            }
            DisplayMetrics displayMetrics =
                    ((Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext))
                            .getResources()
                            .getDisplayMetrics();
            long constraints = receiver.constraints;
            // -1 stands for an unbounded height, which every later screenHeight check treats as no
            // measured height.
            float screenHeight = PackedConstraints.hasBoundedHeight(constraints)
                    ? PackedConstraints.maxHeight(constraints)
                    : -1.0F;
            Float explicitWidth =
                    this.widthFraction > 1.0F ? Float.valueOf(this.widthFraction) : null;
            explicitWidth = explicitWidth != null
                    ? explicitWidth
                    : Float.valueOf(displayMetrics.widthPixels);
            Float explicitHeight =
                    this.heightFraction > 1.0F ? Float.valueOf(this.heightFraction) : null;
            explicitHeight = explicitHeight != null
                    ? explicitHeight
                    : Float.valueOf(displayMetrics.heightPixels);
            // Short side of the display, used as a floor when the explicit sizes are tiny or much
            // smaller than the screen.
            float displayShort = Math.min(
                    (float) displayMetrics.widthPixels, (float) displayMetrics.heightPixels);
            float maxAvailable = Math.min(explicitWidth.floatValue(), explicitHeight.floatValue());
            // maxAvailable of 1 or less can only come from display dimensions of 1 or less, and it
            // then becomes the short side, at least 1. Otherwise a value under 75% of the display
            // short side is raised to it, unless a bounded height is at most 60% of maxAvailable.
            // Example: display 1080x2400 with widthFraction 600 and heightFraction 0.5 gives 600
            // and 2400, so maxAvailable is 600, below 810. A bounded height of 500 exceeds 360 and
            // lifts it to 1080, while 300 keeps 600.
            if (maxAvailable <= 1.0F) {
                maxAvailable = displayShort < 1.0F ? 1.0F : displayShort;
            } else if (displayShort > 1.0F
                    && maxAvailable < 0.75F * displayShort
                    && (screenHeight <= 0.0F || screenHeight > 0.6F * maxAvailable)) {
                maxAvailable = displayShort;
            }
            // With a bounded height the state follows the measured height, otherwise the last known one.
            boolean isCurrentlyMinimized = this.wasMinimized;
            // With maxAvailable 1080 the threshold is 1047.6: a bounded height of 1050 gives true
            // and 1000 gives false, both only when isMinimized is false.
            if (screenHeight > 0.0F) {
                isCurrentlyMinimized = !this.isMinimized
                        && screenHeight > 0.0F
                        && maxAvailable > 0.0F
                        && screenHeight >= 0.97F * maxAvailable;
            }
            if (isCurrentlyMinimized != this.wasMinimized) {
                // The two branches use different replace-group keys, so the remembered effect
                // occupies a slot only while the states differ.
                composer.startReplaceGroup(-1316621465);
                // Bitwise | makes all four changed() calls run every time, keeping the composer's
                // recorded values in step; short-circuiting would skip some.
                boolean invalid = composer.changed(isCurrentlyMinimized)
                        | composer.changed(this.wasMinimized)
                        | composer.changed(screenHeight)
                        | composer.changed(maxAvailable);
                Object effect = composer.rememberedValue();
                // The effect is rebuilt with fresh values when any input changed or nothing is
                // remembered yet.
                if (invalid || effect == RuntimeComposer.Companion.getEmpty()) {
                    effect = new MinimizedStateEffect(
                            isCurrentlyMinimized, this.wasMinimized, screenHeight, maxAvailable);
                    composer.updateRememberedValue(effect);
                }
                // SideEffect runs the remembered function after the composition is applied, not
                // during composition itself.
                Effects.SideEffect((Function0) effect, composer, 0);
            } else {
                composer.startReplaceGroup(-1322318831);
            }
            // Closes whichever replace group was started above.
            composer.endReplaceGroup();
            // Layout uses the explicit sizes rather than maxAvailable, together with the minimized
            // state and the density from the controller local.
            GestureConfig gestureConfig = OverlayChromeLayout.computeLayout(
                    explicitWidth.floatValue(),
                    explicitHeight.floatValue(),
                    isCurrentlyMinimized,
                    ((Controller2) composer.consume(ControllerLocals.controller)).getDensity());
            // The theme reaches the body through LocalChromeTheme rather than as an argument.
            // widthFraction, heightFraction and wasMinimized are not passed on; the computed
            // minimized state and the gesture config's horizontal, vertical and threshold values
            // are.
            LocalProviders.CompositionLocalProvider(
                    OverlayChromeLayout.LocalChromeTheme.provides(this.theme),
                    ComposableLambdas.rememberComposableLambda(
                            -2028674287,
                            true,
                            new OverlayChromeBody(
                                    gestureConfig.horizontal,
                                    this.isCompact,
                                    isCurrentlyMinimized,
                                    gestureConfig.vertical,
                                    gestureConfig.threshold,
                                    this.isEnabled,
                                    this.isVisible,
                                    this.layout,
                                    this.cornerRadius,
                                    this.onStart,
                                    this.onStop,
                                    this.onSeek,
                                    this.onFullscreen,
                                    this.onClose,
                                    this.isLocked,
                                    this.showControls,
                                    this.showTimer,
                                    this.seekStep,
                                    this.durationMs,
                                    this.positionMs,
                                    this.formatTime,
                                    this.formatLabel,
                                    this.onNext,
                                    this.onPrevious,
                                    this.onLongPress,
                                    this.showTitle,
                                    this.showProgress,
                                    this.onSpeedChange,
                                    this.title,
                                    this.onRetry,
                                    this.onDismiss,
                                    this.renderer,
                                    this.isLooping,
                                    this.onTap,
                                    this.progressHeight,
                                    this.onBufferChange,
                                    this.onError,
                                    this.onStateChange,
                                    this.onDrag,
                                    this.isMinimized),
                            composer,
                            54),
                    composer,
                    ProvidedLocal.$stable | 48);
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

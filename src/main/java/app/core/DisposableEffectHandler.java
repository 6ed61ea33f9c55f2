/*
 * Captures the player screen's model, context, settings, views and many Compose state holders,
 * then, when run as a disposable effect, installs player handlers in static PlayerBindings fields.
 * Three ScopeAction instances over the model, with modes 0, 1 and 2, go into duration, operation
 * and loading. Three sink objects go into dispatch, scopedDispatch and eventDispatch, and each
 * receives its own subset and ordering of the captured values. Because the sinks receive the same
 * MutableState references, a write made through one sink is visible to the others and to the
 * composition that created the states.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DisposableEffectHandler implements Function1 {
    /**
     * Passed to all three ScopeAction handlers and to all three sinks.
     */
    public final PlayerScreenModel model;
    public final Context context;
    public final Map params;
    /**
     * Given to CompositionSink and ScopedCompositionSink; EventSink does not receive it.
     */
    public final boolean isActive;
    /**
     * Only CompositionSink receives this flag.
     */
    public final boolean isInline;
    public final MutableState sessionState;
    public final float availableWidth;
    public final long startTime;
    public final ScreenMetrics metrics;
    public final PlayerSettings settings;
    public final MutableState overlayExpandedState;
    public final MutableState visibleState;
    public final MutableState loadingState;
    /**
     * This and skippedCount go to the two composition sinks but not to EventSink.
     */
    public final IntValueState retryCount;
    public final IntValueState skippedCount;
    public final MutableState seekingState;
    public final MutableState draggingState;
    public final MutableState durationState;
    /**
     * Reaches only the two composition sinks, together with minScaleState and maxScaleState.
     */
    public final FloatValueState targetScale;
    public final MutableState descriptionState;
    public final MutableState selectedElementState;
    public final MutableState currentTimeState;
    public final MutableState targetLatencyState;
    public final SystemUiController uiController;
    public final MutableState minScaleState;
    /**
     * A ValueState rather than a MutableState; all three sinks receive it.
     */
    public final ValueState aspectRatio;
    public final Activity activity;
    public final MutableState maxScaleState;
    public final MutableState timeToDisplayState;
    public final MutableState skipAmountState;
    public final MutableState anchorXState;
    public final MutableState anchorYState;
    public final MutableState titleState;
    public final View view;
    public final MutableState gestureLabelsState;
    public final MutableState vibratorPatternState;
    public final MutableState speedState;
    public final MutableState volumeState;
    public final MutableState brightnessState;
    public final MutableState errorState;
    public final MutableState progressState;
    /**
     * Callback handed to every sink, so a change reported by any of them reaches the same
     * listener.
     */
    public final Function1 onChanged;
    public final String tag;
    /**
     * Close action handed to every sink.
     */
    public final Function0 onClose;
    /**
     * This, audioTrackState and qualityState are passed only to EventSink.
     */
    public final MutableState subtitleState;
    public final MutableState audioTrackState;
    public final MutableState qualityState;

    /**
     * Every argument is stored as given. Many arguments share the MutableState type, so swapping
     * two of them still compiles and silently binds the wrong state.
     */
    public DisposableEffectHandler(PlayerScreenModel model, Context context, Map params, boolean isActive,
            boolean isInline, MutableState sessionState, float availableWidth, long startTime, ScreenMetrics metrics,
            PlayerSettings settings, MutableState overlayExpandedState, MutableState visibleState,
            MutableState loadingState, IntValueState retryCount, IntValueState skippedCount,
            MutableState seekingState, MutableState draggingState, MutableState durationState,
            FloatValueState targetScale, MutableState descriptionState, MutableState selectedElementState,
            MutableState currentTimeState, MutableState targetLatencyState, SystemUiController uiController,
            MutableState minScaleState, ValueState aspectRatio, Activity activity, MutableState maxScaleState,
            MutableState timeToDisplayState, MutableState skipAmountState, MutableState anchorXState,
            MutableState anchorYState, MutableState titleState, View view, MutableState gestureLabelsState,
            MutableState vibratorPatternState, MutableState speedState, MutableState volumeState,
            MutableState brightnessState, MutableState errorState, MutableState progressState, Function1 onChanged,
            String tag, Function0 onClose, MutableState subtitleState, MutableState audioTrackState,
            MutableState qualityState) {
        this.model = model;
        this.context = context;
        this.params = params;
        this.isActive = isActive;
        this.isInline = isInline;
        this.sessionState = sessionState;
        this.availableWidth = availableWidth;
        this.startTime = startTime;
        this.metrics = metrics;
        this.settings = settings;
        this.overlayExpandedState = overlayExpandedState;
        this.visibleState = visibleState;
        this.loadingState = loadingState;
        this.retryCount = retryCount;
        this.skippedCount = skippedCount;
        this.seekingState = seekingState;
        this.draggingState = draggingState;
        this.durationState = durationState;
        this.targetScale = targetScale;
        this.descriptionState = descriptionState;
        this.selectedElementState = selectedElementState;
        this.currentTimeState = currentTimeState;
        this.targetLatencyState = targetLatencyState;
        this.uiController = uiController;
        this.minScaleState = minScaleState;
        this.aspectRatio = aspectRatio;
        this.activity = activity;
        this.maxScaleState = maxScaleState;
        this.timeToDisplayState = timeToDisplayState;
        this.skipAmountState = skipAmountState;
        this.anchorXState = anchorXState;
        this.anchorYState = anchorYState;
        this.titleState = titleState;
        this.view = view;
        this.gestureLabelsState = gestureLabelsState;
        this.vibratorPatternState = vibratorPatternState;
        this.speedState = speedState;
        this.volumeState = volumeState;
        this.brightnessState = brightnessState;
        this.errorState = errorState;
        this.progressState = progressState;
        this.onChanged = onChanged;
        this.tag = tag;
        this.onClose = onClose;
        this.subtitleState = subtitleState;
        this.audioTrackState = audioTrackState;
        this.qualityState = qualityState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The effect scope must be an EffectScope, otherwise the cast throws; only
        // ScopedCompositionSink receives it.
        EffectScope scope = (EffectScope) obj;

        // These are static assignments, so each run replaces the handlers a previous run
        // installed, across every screen that uses PlayerBindings.
        PlayerBindings.duration = new ScopeAction(this.model, 0);
        PlayerBindings.operation = new ScopeAction(this.model, 1);
        PlayerBindings.loading = new ScopeAction(this.model, 2);
        // The argument order here differs from the constructor's: for example, model comes fifth
        // and activity follows aspectRatio. Each sink's parameter list must be matched by
        // position.
        PlayerBindings.dispatch = new CompositionSink(this.context, this.params, this.isActive, this.isInline,
                this.model, this.sessionState, this.availableWidth, this.startTime, this.metrics, this.settings,
                this.overlayExpandedState, this.visibleState, this.loadingState, this.retryCount, this.skippedCount,
                this.seekingState, this.draggingState, this.durationState, this.targetScale, this.descriptionState,
                this.selectedElementState, this.currentTimeState, this.targetLatencyState, this.uiController,
                this.minScaleState, this.aspectRatio, this.activity, this.maxScaleState, this.timeToDisplayState,
                this.skipAmountState, this.anchorXState, this.anchorYState, this.titleState, this.view,
                this.gestureLabelsState, this.vibratorPatternState, this.speedState, this.volumeState,
                this.brightnessState, this.errorState, this.progressState, this.onChanged, this.tag, this.onClose);
        // Differs from dispatch: it takes the effect scope, does not take isInline, places
        // activity third and model after timeToDisplayState, and passes skipAmountState after
        // onChanged.
        PlayerBindings.scopedDispatch = new ScopedCompositionSink(this.context, this.params, this.activity, scope,
                this.isActive, this.sessionState, this.availableWidth, this.startTime, this.metrics, this.settings,
                this.overlayExpandedState, this.visibleState, this.loadingState, this.retryCount, this.skippedCount,
                this.seekingState, this.draggingState, this.durationState, this.targetScale, this.descriptionState,
                this.selectedElementState, this.currentTimeState, this.targetLatencyState, this.uiController,
                this.minScaleState, this.aspectRatio, this.maxScaleState, this.timeToDisplayState, this.model,
                this.anchorXState, this.anchorYState, this.titleState, this.view, this.gestureLabelsState,
                this.vibratorPatternState, this.speedState, this.volumeState, this.brightnessState, this.errorState,
                this.progressState, this.onChanged, this.skipAmountState, this.tag, this.onClose);
        // Receives the three track states that the composition sinks do not, and leaves out the
        // layout, scaling, retry and timing values.
        PlayerBindings.eventDispatch = new EventSink(this.params, this.context, this.model, this.titleState,
                this.subtitleState, this.audioTrackState, this.qualityState, this.sessionState, this.activity,
                this.uiController, this.anchorXState, this.anchorYState, this.descriptionState,
                this.selectedElementState, this.currentTimeState, this.targetLatencyState, this.seekingState,
                this.visibleState, this.durationState, this.overlayExpandedState, this.view, this.gestureLabelsState,
                this.vibratorPatternState, this.speedState, this.aspectRatio, this.volumeState, this.brightnessState,
                this.errorState, this.progressState, this.settings, this.onChanged, this.skipAmountState, this.tag,
                this.onClose);

        // Nothing in this method clears the PlayerBindings fields, so they keep these handlers
        // until something overwrites them.
        return new NoOpDisposable(5);
    }
}

/*
 * Holds the state captured for a mini-player drag gesture and, on each call, passes it with the
 * gesture's float delta to PlayerLayerKt.updateMiniPosition. The class has no logic of its own.
 * Every field is final and set once in the constructor, and invoke forwards every one of them.
 * Several fields have names that differ from the constructor parameters that fill them, so the
 * constructor is where to check which argument lands where.
 */
package app.core;
import androidx.media3.session.PlayerInfo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;

public final class PlayerOverlayAction implements Function1 {
    /**
     * A plain float fixed at construction. It is passed first to updateMiniPosition, ahead of
     * every state object.
     */
    public final float $collapsedWidthPx;
    /**
     * $dragX and $dragY are ValueHolder2 objects rather than Compose state. Only the references
     * are held, so any change made through them is seen by every other holder of the same objects.
     */
    public final ValueHolder2 $dragX;
    public final ValueHolder2 $dragY;
    public final long $durationMs;
    public final Activity $hostActivity;
    public final PlayerInfo $hook;
    public final boolean $isFullyVisible;
    public final MutableState $isVisible$delegate;
    public final BrowserLaunchRequest $loader;
    /**
     * A read-only State; it is forwarded without being read here.
     */
    public final State $playerCallbackFlow;
    public final Context $urlHandler;
    public final Controller2 $viewModel;
    public final Map $wsLock;
    public final View $wsStateRef;
    public final ViewStateHolder $wsWindowManager;
    public final MutableState $wsWindowParams$delegate;
    public final Settings $this_with;
    /**
     * The three MutableFloatState fields are not adjacent in updateMiniPosition's argument list:
     * isWsVisible comes in the middle, and pendingLockProgressPx and clamped come near the end.
     */
    public final MutableFloatState $isWsVisible;
    public final MutableFloatState $pendingLockProgressPx;
    public final MutableFloatState $clamped;
    public final MutableState $android_webkit_valus_isInFullscreen;
    public final MutableState $android_webkit_valus_key;
    public final MutableState $android_webkit_valus_userLeftDouble;
    public final MutableState $android_webkit_valus_userRightDouble;
    public final MutableState $android_webkit_valus_isDragging;
    public final MutableState $android_webkit_valus_lastGestureTime;
    public final MutableState $android_webkit_valus_forcedMuted;
    public final MutableState $android_webkit_valus_isBuffering;
    public final MutableState $android_webkit_valus_isMuted;
    public final MutableState $android_webkit_valus_lastAutoClosedAt;
    public final MutableState $android_webkit_valus_lastUserInteraction;
    public final MutableState $android_webkit_valus_clock;
    public final MutableState $android_webkit_valus_hasReportedImpression;
    public final MutableState $android_webkit_valus_initialPos;

    /**
     * Parameter and field names do not match. context goes to $urlHandler, player to $wsStateRef,
     * settings to $wsLock, info to $this_with, overlayConfig to $viewModel, show to
     * $isFullyVisible and activity to $hostActivity. isVisible and wsWindowParams go to the two
     * $delegate fields. The parameter order also differs from both the field order and
     * updateMiniPosition's order, so any reordering has to be checked against all three.
     */
    public PlayerOverlayAction(float collapsedWidthPx, long durationMs, Activity activity, Context context, View player, Map settings, Settings info, Controller2 overlayConfig, MutableFloatState isWsVisible, MutableFloatState pendingLockProgressPx, MutableFloatState clamped, ValueHolder2 dragX, ValueHolder2 dragY, MutableState isVisible, MutableState isInFullscreen, MutableState key, MutableState userLeftDouble, MutableState userRightDouble, MutableState isDragging, MutableState lastGestureTime, MutableState forcedMuted, MutableState isBuffering, MutableState isMuted, MutableState lastAutoClosedAt, MutableState lastUserInteraction, MutableState clock, MutableState hasReportedImpression, MutableState initialPos, MutableState wsWindowParams, ViewStateHolder wsWindowManager, State playerCallbackFlow, PlayerInfo hook, BrowserLaunchRequest loader, boolean show) {
        this.$collapsedWidthPx = collapsedWidthPx;
        this.$viewModel = overlayConfig;
        this.$this_with = info;
        this.$hook = hook;
        this.$isFullyVisible = show;
        this.$urlHandler = context;
        this.$durationMs = durationMs;
        this.$wsLock = settings;
        this.$wsWindowManager = wsWindowManager;
        this.$isVisible$delegate = isVisible;
        this.$android_webkit_valus_isInFullscreen = isInFullscreen;
        this.$android_webkit_valus_key = key;
        this.$android_webkit_valus_userLeftDouble = userLeftDouble;
        this.$dragX = dragX;
        this.$dragY = dragY;
        this.$android_webkit_valus_userRightDouble = userRightDouble;
        this.$android_webkit_valus_isDragging = isDragging;
        this.$android_webkit_valus_lastGestureTime = lastGestureTime;
        this.$isWsVisible = isWsVisible;
        this.$android_webkit_valus_forcedMuted = forcedMuted;
        this.$android_webkit_valus_isBuffering = isBuffering;
        this.$android_webkit_valus_isMuted = isMuted;
        this.$android_webkit_valus_lastAutoClosedAt = lastAutoClosedAt;
        this.$loader = loader;
        this.$android_webkit_valus_lastUserInteraction = lastUserInteraction;
        this.$playerCallbackFlow = playerCallbackFlow;
        this.$hostActivity = activity;
        this.$android_webkit_valus_clock = clock;
        this.$android_webkit_valus_hasReportedImpression = hasReportedImpression;
        this.$android_webkit_valus_initialPos = initialPos;
        this.$pendingLockProgressPx = pendingLockProgressPx;
        this.$clamped = clamped;
        this.$wsStateRef = player;
        this.$wsWindowParams$delegate = wsWindowParams;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a FloatUtils. Any other type fails the cast with ClassCastException
        // before anything is forwarded.
        float deltaX = ((FloatUtils) obj).value;

        // Arguments are positional and many share a type, so a swapped pair of MutableState or
        // MutableFloatState values still compiles. Keep this order in step with updateMiniPosition's
        // parameters.
        PlayerLayerKt.updateMiniPosition(
                this.$collapsedWidthPx, this.$viewModel, this.$this_with, this.$hook, this.$isFullyVisible, this.$urlHandler,
                this.$durationMs, this.$wsLock, this.$wsWindowManager, this.$isVisible$delegate,
                this.$android_webkit_valus_isInFullscreen, this.$android_webkit_valus_key,
                this.$android_webkit_valus_userLeftDouble, this.$dragX, this.$dragY,
                this.$android_webkit_valus_userRightDouble, this.$android_webkit_valus_isDragging,
                this.$android_webkit_valus_lastGestureTime, this.$isWsVisible, this.$android_webkit_valus_forcedMuted,
                this.$android_webkit_valus_isBuffering, this.$android_webkit_valus_isMuted,
                this.$android_webkit_valus_lastAutoClosedAt, this.$loader, this.$android_webkit_valus_lastUserInteraction,
                this.$playerCallbackFlow, this.$hostActivity, this.$android_webkit_valus_clock,
                this.$android_webkit_valus_hasReportedImpression, this.$android_webkit_valus_initialPos,
                this.$pendingLockProgressPx, this.$clamped, this.$wsStateRef, this.$wsWindowParams$delegate, deltaX
        );

        return Unit.INSTANCE;
    }
}

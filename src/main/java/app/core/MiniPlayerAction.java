/*
 * Zero-argument callback that reconciles the player's shared Compose state and may hand playback
 * to a floating window. invoke exits overlay mode when the float window is not showing, consumes a
 * one-shot collapse request, turns an active playing flag into pending play and pause flags,
 * starts the handoff when mini mode, the videoFloatPlay setting and overlay permission all allow
 * it, and finally resumes playback if auto-play is pending outside overlay mode.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.State;

public final class MiniPlayerAction implements Function0 {
    public final MutableState anchorState;
    public final MutableState autoPlayState;
    public final Activity hostActivity;
    public final BrowserLaunchRequest bannerState;
    public final MutableState controlsState;
    public final Context appContext;
    public final MutableState dragState;
    public final Function1 onSelect;
    public final Map playerParams;
    public final MutableState flagState;
    public final Function0 onClose;
    public final MutableState sizeState;
    public final MutableState widthState;
    public final MutableState heightState;
    public final MutableState offsetState;
    public final MutableState scaleState;
    public final View overlayView;
    public final MutableState titleState;
    public final MutableState progressState;
    public final MutableState speedState;
    public final State settingsFlow;
    public final MutableState lastPosState;
    public final MutableState pipState;
    public final MutableState muteState;
    public final MutableState loopState;
    public final ViewStateHolder viewState;
    public final String sourceKey;
    public final LannoRoPlayer playbackController;
    public final MutableState readyState;
    public final MutableState isPlayingState;
    public final MutableState wasPlayingState;
    public final MutableState pendingPlayState;
    public final MutableState pendingPauseState;
    public final MutableState viewModeState;

    /**
     * Every state holder is stored by reference, so values invoke writes are seen by every other
     * holder of the same MutableState.
     */
    public MiniPlayerAction(Map map, Context context, LannoRoPlayer lannoRoPlayer, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Activity activity, BrowserLaunchRequest browserLaunchRequest, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, View view, MutableState mutableState16, MutableState mutableState17, MutableState mutableState18, State stateFlowValue, MutableState mutableState19, MutableState mutableState20, MutableState mutableState21, MutableState mutableState22, ViewStateHolder viewStateHolder, Function1 function1, MutableState mutableState23, String str, Function0 function0) {
        this.playerParams = map;
        this.appContext = context;
        this.playbackController = lannoRoPlayer;
        this.isPlayingState = mutableState;
        this.wasPlayingState = mutableState2;
        this.pendingPlayState = mutableState3;
        this.pendingPauseState = mutableState4;
        this.viewModeState = mutableState5;
        this.hostActivity = activity;
        this.bannerState = browserLaunchRequest;
        this.anchorState = mutableState6;
        this.autoPlayState = mutableState7;
        this.controlsState = mutableState8;
        this.dragState = mutableState9;
        this.flagState = mutableState10;
        this.sizeState = mutableState11;
        this.widthState = mutableState12;
        this.heightState = mutableState13;
        this.offsetState = mutableState14;
        this.scaleState = mutableState15;
        this.overlayView = view;
        this.titleState = mutableState16;
        this.progressState = mutableState17;
        this.speedState = mutableState18;
        this.settingsFlow = stateFlowValue;
        this.lastPosState = mutableState19;
        this.pipState = mutableState20;
        this.muteState = mutableState21;
        this.loopState = mutableState22;
        this.viewState = viewStateHolder;
        this.onSelect = function1;
        this.readyState = mutableState23;
        this.sourceKey = str;
        this.onClose = function0;
    }

    @Override // app.core.Function0
    public final Object invoke() {
        FrameLayout floatingLayout = PlayerFloatWindow.overlayRoot;
        // Overlay mode is torn down through PlayerController2 whenever the floating window is not
        // currently shown.
        if (!PlayerFloatWindow.isShowing()) {
            PlayerController2.exitOverlay();
        }
        // The collapse request is one-shot: it is read and cleared before use so a later call does
        // not reapply it, and when set it forces playing to true so the block below treats it as
        // active playback.
        boolean collapse = PlayerFloatWindow.collapseRequested;
        PlayerFloatWindow.collapseRequested = false;
        if (collapse) {
            this.isPlayingState.setValue(Boolean.TRUE);
        }
        // wasPlaying is captured before being cleared so the check below still sees its earlier
        // value.
        boolean z = ((Boolean) this.wasPlayingState.getValue()).booleanValue();
        if (((Boolean) this.wasPlayingState.getValue()).booleanValue()) {
            this.wasPlayingState.setValue(Boolean.FALSE);
        }
        if (((Boolean) this.isPlayingState.getValue()).booleanValue()) {
            this.isPlayingState.setValue(Boolean.FALSE);
            // Example: playing true, wasPlaying false, pendingPlay false makes playing false and
            // both pending flags true; with wasPlaying true, only playing is cleared.
            if (!z && !((Boolean) this.pendingPlayState.getValue()).booleanValue()) {
                this.pendingPlayState.setValue(Boolean.TRUE);
                this.pendingPauseState.setValue(Boolean.TRUE);
            }
        }
        // All three conditions must hold; Intrinsics.areEqual accepts a missing key and simply
        // yields false, so an absent videoFloatPlay entry skips the handoff.
        if (((PlayerMode) this.viewModeState.getValue()) == PlayerMode.IN_APP_MINI && Intrinsics.areEqual(this.playerParams.get("videoFloatPlay"), "on") && PlayerFloatWindow.canDrawOverlays(this.appContext)) {
            // 1.7777778f equals 16 divided by 9, matching AspectRatios.defaultRatio.
            PlayerLayerKt.startHandoff(this.playerParams, this.hostActivity, this.appContext, this.playbackController, 1.7777778f, this.bannerState, this.anchorState, this.viewModeState, this.autoPlayState, this.isPlayingState, this.controlsState, this.dragState, this.flagState, this.sizeState, this.widthState, this.heightState, this.offsetState, this.scaleState, this.overlayView, this.titleState, this.progressState, this.speedState, this.settingsFlow, this.lastPosState, this.pipState, this.muteState, this.loopState, this.viewState, this.onSelect, this.readyState, this.sourceKey, false, this.onClose, false, null, 126);
        }
        // Auto-play fires once, since the flag is cleared before play; in OVERLAY mode it is left
        // set for a later call.
        if (((Boolean) this.autoPlayState.getValue()).booleanValue() && ((PlayerMode) this.viewModeState.getValue()) != PlayerMode.OVERLAY) {
            this.autoPlayState.setValue(Boolean.FALSE);
            this.playbackController.play();
        }
        return Unit.INSTANCE;
    }
}

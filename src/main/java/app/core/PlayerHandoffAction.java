/*
 * Logged as an onStop hook, it decides from the current player mode whether to hand playback to a
 * floating window, leave an existing overlay alone, or pause in place. If the shared session state
 * is inactive it only stops the keep-alive service. Otherwise a pending overlay request is first
 * resolved, then a chain of mode checks picks one action, each rereading the controller. Handoff
 * needs the "videoFloatPlay" entry to equal "on" plus overlay drawing permission; without them the
 * player pauses and may raise a permission prompt. The three startHandoff calls share every
 * argument except the one after onDone.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.lannoro.ui.player.PlayerKeepAliveService;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;

public final class PlayerHandoffAction implements Function0 {
   public final Context context;
   /**
    * Settings map; only its "videoFloatPlay" entry is read, and only the exact string "on" enables
    * handoff.
    */
   public final Map hiddenFlag;
   /**
    * Passed to startHandoff as the varying argument when handing off from IN_APP_MINI.
    */
   public final boolean miniWide;
   /**
    * Copied into resumeState whenever playback is paused instead of handed off.
    */
   public final boolean boundsState;
   public final LannoRoPlayer player;
   /**
    * Holds the current PlayerMode; invoke reads it and may set it to OVERLAY.
    */
   public final MutableState controller;
   public final ViewStateHolder stateController;
   public final MutableState floatXState;
   public final MutableState floatYState;
   public final MutableState floatWidthState;
   public final MutableState floatHeightState;
   public final MutableState playingState;
   public final MutableState positionState;
   public final MutableState durationState;
   public final MutableState speedState;
   public final BrowserLaunchRequest coordinator;
   public final State observedState;
   public final Activity activity;
   /**
    * Read through PlayerLayerKt.readSelected and cleared before any mode branch runs.
    */
   public final MutableState pendingOverlayState;
   public final MutableState miniState;
   public final MutableState resumeState;
   /**
    * Set to true when float play is on but overlays cannot be drawn.
    */
   public final MutableState permissionPromptState;
   public final View view;
   public final MutableState controlsState;
   public final MutableState lockedState;
   public final MutableState panelState;
   public final MutableState menuState;
   public final MutableState hintState;
   public final MutableState overlayState;
   public final MutableState dialogState;
   public final Function1 callback;
   public final String sourceId;
   public final Function0 onDone;

   public PlayerHandoffAction(
      Context context,
      Map hiddenFlag,
      boolean miniWide,
      boolean boundsState,
      LannoRoPlayer player,
      MutableState controller,
      float scale,
      long startTime,
      Controller2 handle,
      ViewStateHolder stateController,
      MutableState floatXState,
      MutableState floatYState,
      MutableState auxState,
      MutableIntState intState,
      MutableIntState otherIntState,
      MutableState floatWidthState,
      MutableState sideState,
      MutableState floatHeightState,
      MutableFloatState offsetState,
      MutableState playingState,
      MutableState positionState,
      MutableState durationState,
      MutableState speedState,
      BrowserLaunchRequest coordinator,
      MutableState extraState,
      State observedState,
      Activity activity,
      MutableState topState,
      MutableState bottomState,
      MutableState pendingOverlayState,
      MutableState miniState,
      MutableState resumeState,
      MutableState permissionPromptState,
      View view,
      MutableState controlsState,
      MutableState lockedState,
      MutableState panelState,
      MutableState menuState,
      MutableState hintState,
      MutableState overlayState,
      MutableState dialogState,
      Function1 callback,
      String sourceId,
      Function0 onDone
   ) {
      this.context = context;
      this.hiddenFlag = hiddenFlag;
      this.miniWide = miniWide;
      this.boundsState = boundsState;
      this.player = player;
      this.controller = controller;
      this.stateController = stateController;
      this.floatXState = floatXState;
      this.floatYState = floatYState;
      this.floatWidthState = floatWidthState;
      this.floatHeightState = floatHeightState;
      this.playingState = playingState;
      this.positionState = positionState;
      this.durationState = durationState;
      this.speedState = speedState;
      this.coordinator = coordinator;
      this.observedState = observedState;
      this.activity = activity;
      this.pendingOverlayState = pendingOverlayState;
      this.miniState = miniState;
      this.resumeState = resumeState;
      this.permissionPromptState = permissionPromptState;
      this.view = view;
      this.controlsState = controlsState;
      this.lockedState = lockedState;
      this.panelState = panelState;
      this.menuState = menuState;
      this.hintState = hintState;
      this.overlayState = overlayState;
      this.dialogState = dialogState;
      this.callback = callback;
      this.sourceId = sourceId;
      this.onDone = onDone;
   }

   @Override
   public final Object invoke() {
      HandoffLogger log = HandoffLogger.INSTANCE;
      PlayerMode mode = (PlayerMode)this.controller.getValue();
      FrameLayout container = PlayerFloatWindow.overlayRoot;
      boolean showing = PlayerFloatWindow.isShowing();
      // The mode and showing values logged are read before the pending-overlay step, so they may
      // differ from the mode the branches later see.
      log.log("HANDOFF", "onStop hook mode=" + mode + " showing=" + showing);
      // An inactive session needs no handoff, so the keep-alive service is stopped and no state is
      // touched.
      if (!((PlayerSessionState)PlayerController2.state.getValue()).active) {
         Handler handler = PlayerKeepAliveService.handler;
         PlayerKeepAliveService.stop(this.context);
      } else {
         // A pending overlay request is consumed here; it switches the mode to OVERLAY only if the
         // float window is actually showing, otherwise it is just dropped.
         if (PlayerLayerKt.readSelected(this.pendingOverlayState)) {
            this.pendingOverlayState.setValue(false);
            if (PlayerFloatWindow.isShowing()) {
               this.controller.setValue(PlayerMode.OVERLAY);
            }
         }

         // Each branch rereads the controller because the step above may have changed it. Example:
         // mode OVERLAY with the window showing and leaveAppForcesWide false only logs the skip
         // and leaves the overlay as it is.
         if ((PlayerMode)this.controller.getValue() == PlayerMode.OVERLAY
            && PlayerFloatWindow.isShowing()
            && !PlayerFloatWindow.leaveAppForcesWide()) {
            log.log("HANDOFF", "overlay ensureMaximized skipped: LEAVE_APP_FORCES_WIDE=false");
         } else if ((PlayerMode)this.controller.getValue() == PlayerMode.OVERLAY
            && PlayerFloatWindow.leaveAppForcesWide()
            && Intrinsics.areEqual(this.hiddenFlag.get("videoFloatPlay"), "on")
            && PlayerFloatWindow.canDrawOverlays(this.context)) {
            // Reached for OVERLAY when leaveAppForcesWide is true, float play is on and overlay
            // permission is granted; the window need not be showing. The argument after onDone is
            // PlayerFloatWindow.savedWide.
            PlayerLayerKt.startHandoff(
               this.hiddenFlag,
               this.activity,
               this.context,
               this.player,
               1.7777778F,
               this.coordinator,
               this.miniState,
               this.controller,
               this.resumeState,
               this.permissionPromptState,
               this.playingState,
               this.positionState,
               this.durationState,
               this.speedState,
               this.floatWidthState,
               this.floatYState,
               this.floatHeightState,
               this.floatXState,
               this.view,
               this.controlsState,
               this.lockedState,
               this.panelState,
               this.observedState,
               this.menuState,
               this.hintState,
               this.overlayState,
               this.dialogState,
               this.stateController,
               this.callback,
               this.pendingOverlayState,
               this.sourceId,
               false,
               this.onDone,
               PlayerFloatWindow.savedWide,
               null,
               124
            );
         } else if ((PlayerMode)this.controller.getValue() == PlayerMode.FULLSCREEN
            && Intrinsics.areEqual(this.hiddenFlag.get("videoFloatPlay"), "on")
            && PlayerFloatWindow.canDrawOverlays(this.context)) {
            // FULLSCREEN with float play on and permission hands off with the same arguments
            // except true after onDone.
            PlayerLayerKt.startHandoff(
               this.hiddenFlag,
               this.activity,
               this.context,
               this.player,
               1.7777778F,
               this.coordinator,
               this.miniState,
               this.controller,
               this.resumeState,
               this.permissionPromptState,
               this.playingState,
               this.positionState,
               this.durationState,
               this.speedState,
               this.floatWidthState,
               this.floatYState,
               this.floatHeightState,
               this.floatXState,
               this.view,
               this.controlsState,
               this.lockedState,
               this.panelState,
               this.observedState,
               this.menuState,
               this.hintState,
               this.overlayState,
               this.dialogState,
               this.stateController,
               this.callback,
               this.pendingOverlayState,
               this.sourceId,
               false,
               this.onDone,
               true,
               null,
               124
            );
         } else if ((PlayerMode)this.controller.getValue() == PlayerMode.IN_APP_MINI
            && Intrinsics.areEqual(this.hiddenFlag.get("videoFloatPlay"), "on")
            && PlayerFloatWindow.canDrawOverlays(this.context)) {
            // IN_APP_MINI under the same conditions passes miniWide in that position.
            PlayerLayerKt.startHandoff(
               this.hiddenFlag,
               this.activity,
               this.context,
               this.player,
               1.7777778F,
               this.coordinator,
               this.miniState,
               this.controller,
               this.resumeState,
               this.permissionPromptState,
               this.playingState,
               this.positionState,
               this.durationState,
               this.speedState,
               this.floatWidthState,
               this.floatYState,
               this.floatHeightState,
               this.floatXState,
               this.view,
               this.controlsState,
               this.lockedState,
               this.panelState,
               this.observedState,
               this.menuState,
               this.hintState,
               this.overlayState,
               this.dialogState,
               this.stateController,
               this.callback,
               this.pendingOverlayState,
               this.sourceId,
               false,
               this.onDone,
               this.miniWide,
               null,
               124
            );
         } else if ((PlayerMode)this.controller.getValue() == PlayerMode.IN_APP_MINI) {
            // IN_APP_MINI that cannot hand off pauses, records boundsState as the resume value,
            // and asks for permission when float play is on but overlays are not allowed.
            this.resumeState.setValue(this.boundsState);
            if (Intrinsics.areEqual(this.hiddenFlag.get("videoFloatPlay"), "on") && !PlayerFloatWindow.canDrawOverlays(this.context)) {
               this.permissionPromptState.setValue(true);
            }

            this.player.pause();
         } else if ((PlayerMode)this.controller.getValue() != PlayerMode.OVERLAY) {
            // Any other mode except OVERLAY, such as FULLSCREEN without permission, gets the same
            // pause path; an OVERLAY that matched neither earlier branch, for example not showing
            // with leaveAppForcesWide false, falls through and nothing changes.
            this.resumeState.setValue(this.boundsState);
            if (Intrinsics.areEqual(this.hiddenFlag.get("videoFloatPlay"), "on") && !PlayerFloatWindow.canDrawOverlays(this.context)) {
               this.permissionPromptState.setValue(true);
            }

            this.player.pause();
         }
      }

      return Unit.INSTANCE;
   }
}

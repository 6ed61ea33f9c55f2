package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.lannoro.ui.player.PlayerKeepAliveService;

import java.util.Map;

/**
 * Runs when the app stops. It decides whether playback hands off to the floating window, pauses,
 * or continues unchanged.
 */
public final class PlayerHandoffAction implements SF {
   public final Context context;
   public final Map hiddenFlag;
   public final boolean miniWide;
   public final boolean boundsState;
   public final VideoPlayer player;
   public final J20 controller;
   public final StateController stateController;
   public final J20 floatXState;
   public final J20 floatYState;
   public final J20 floatWidthState;
   public final J20 floatHeightState;
   public final J20 playingState;
   public final J20 positionState;
   public final J20 durationState;
   public final J20 speedState;
   public final kI0 coordinator;
   public final gw0 observedState;
   public final Activity activity;
   public final J20 pendingOverlayState;
   public final J20 miniState;
   public final J20 resumeState;
   public final J20 permissionPromptState;
   public final View view;
   public final J20 controlsState;
   public final J20 lockedState;
   public final J20 panelState;
   public final J20 menuState;
   public final J20 hintState;
   public final J20 overlayState;
   public final J20 dialogState;
   public final TF callback;
   public final String sourceId;
   public final SF onDone;

   public PlayerHandoffAction(
      Context context,
      Map hiddenFlag,
      boolean miniWide,
      boolean boundsState,
      VideoPlayer player,
      J20 controller,
      float scale,
      long startTime,
      Controller2 handle,
      StateController stateController,
      J20 floatXState,
      J20 floatYState,
      J20 auxState,
      ValueHolder2 intState,
      ValueHolder2 otherIntState,
      J20 floatWidthState,
      J20 sideState,
      J20 floatHeightState,
      c20 offsetState,
      J20 playingState,
      J20 positionState,
      J20 durationState,
      J20 speedState,
      kI0 coordinator,
      J20 extraState,
      gw0 observedState,
      Activity activity,
      J20 topState,
      J20 bottomState,
      J20 pendingOverlayState,
      J20 miniState,
      J20 resumeState,
      J20 permissionPromptState,
      View view,
      J20 controlsState,
      J20 lockedState,
      J20 panelState,
      J20 menuState,
      J20 hintState,
      J20 overlayState,
      J20 dialogState,
      TF callback,
      String sourceId,
      SF onDone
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
      Logger3 log = Logger3.INSTANCE;
      PlayerDisplayMode mode = (PlayerDisplayMode)this.controller.getValue_2();
      FrameLayout container = PlayerFloatWindow.container;
      boolean showing = PlayerFloatWindow.isShowing();
      // The logged mode is read before the pending overlay switch below can change it.
      log.log("HANDOFF", "onStop hook mode=" + mode + " showing=" + showing);
      // With no active session, the only action is to stop the keep-alive service. No mode is
      // examined.
      if (!((StateHolder2)PlayerController2.state.getValue()).active) {
         Handler handler = PlayerKeepAliveService.handler;
         ViewHelper.stopKeepAlive(this.context);
      } else {
         // The pending overlay request is consumed once. The mode becomes OVERLAY only if the
         // float window is still showing.
         if (PlayerLayerKt.readSelected(this.pendingOverlayState)) {
            this.pendingOverlayState.setValue(false);
            if (PlayerFloatWindow.isShowing()) {
               this.controller.setValue(PlayerDisplayMode.OVERLAY);
            }
         }

         // Every branch reads the controller again because the step above may have changed the
         // mode. Order matters here. Once this branch catches OVERLAY with a showing window and no
         // forced wide, none of the later branches run. Any OVERLAY case that reaches no handoff
         // branch ends with no action, and playback continues.
         if ((PlayerDisplayMode)this.controller.getValue_2() == PlayerDisplayMode.OVERLAY
            && PlayerFloatWindow.isShowing()
            && !PlayerFloatWindow.leaveAppForcesWide()) {
            log.log("HANDOFF", "overlay ensureMaximized skipped: LEAVE_APP_FORCES_WIDE=false");
         } else if ((PlayerDisplayMode)this.controller.getValue_2() == PlayerDisplayMode.OVERLAY
            && PlayerFloatWindow.leaveAppForcesWide()
            && FN.m(this.hiddenFlag.get("videoFloatPlay"), "on")
            && PlayerFloatWindow.canDrawOverlays(this.context)) {
            // For OVERLAY, the wide argument is the saved float window setting. The 1.7777778F
            // argument equals 16/9.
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
         } else if ((PlayerDisplayMode)this.controller.getValue_2() == PlayerDisplayMode.FULLSCREEN
            && FN.m(this.hiddenFlag.get("videoFloatPlay"), "on")
            && PlayerFloatWindow.canDrawOverlays(this.context)) {
            // FULLSCREEN always hands off with wide set to true.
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
         } else if ((PlayerDisplayMode)this.controller.getValue_2() == PlayerDisplayMode.IN_APP_MINI
            && FN.m(this.hiddenFlag.get("videoFloatPlay"), "on")
            && PlayerFloatWindow.canDrawOverlays(this.context)) {
            // IN_APP_MINI hands off with miniWide as its wide flag.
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
         } else if ((PlayerDisplayMode)this.controller.getValue_2() == PlayerDisplayMode.IN_APP_MINI) {
            // IN_APP_MINI without a handoff: boundsState is stored for resuming, then playback
            // pauses.
            this.resumeState.setValue(this.boundsState);
            // The permission prompt is raised only when videoFloatPlay passes its check but
            // overlay drawing is not allowed.
            if (FN.m(this.hiddenFlag.get("videoFloatPlay"), "on") && !PlayerFloatWindow.canDrawOverlays(this.context)) {
               this.permissionPromptState.setValue(true);
            }

            this.player.pause();
         } else if ((PlayerDisplayMode)this.controller.getValue_2() != PlayerDisplayMode.OVERLAY) {
            this.resumeState.setValue(this.boundsState);
            if (FN.m(this.hiddenFlag.get("videoFloatPlay"), "on") && !PlayerFloatWindow.canDrawOverlays(this.context)) {
               this.permissionPromptState.setValue(true);
            }

            this.player.pause();
         }
      }

      return AG0.a;
   }
}

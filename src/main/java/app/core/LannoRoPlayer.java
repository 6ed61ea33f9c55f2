package app.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import android.view.TextureView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;

/**
 * Wraps a player controller and publishes its state through a MediaSession tagged
 * "LannoRoPlayer".
 */
public final class LannoRoPlayer {
   public final PlayerController player;
   public TextureView textureView;
   public int currentIndex;
   public long lastPositionMs;
   public final MediaSession mediaSession;
   public int pendingSeekCount;
   public int textureChangeCount;

   public LannoRoPlayer(Context context) {
      System.currentTimeMillis();
      PlayerSetup setup = new PlayerSetup(context);
      setup.enabled = true;
      PlayerBuilder playerBuilder = new PlayerBuilder(context, setup);
      // Each builder change first checks that the builder is unused. Marking it built before
      // creating the controller prevents reuse.
      Checks.checkState(!playerBuilder.built);
      playerBuilder.handleAudioFocus = true;
      Checks.checkState(!playerBuilder.built);
      playerBuilder.built = true;
      PlayerController controller = new PlayerController(playerBuilder);

      AudioSettings audioSettings = new AudioSettings(3);
      controller.checkThread();
      boolean released = controller.released;
      ListenerSet listeners = controller.listeners;
      if (!released) {
         // Renderers and listeners hear about audio attributes only when they change. The internal
         // player message below is sent every time.
         if (!Objects.equals(controller.audioAttributes, audioSettings)) {
            controller.audioAttributes = audioSettings;
            controller.sendToRenderers(1, 3, audioSettings);
            listeners.queue(20, new AnalyzerHolder(audioSettings, 13));
         }

         AudioSettings currentSettings = controller.audioAttributes;
         Handler2 internalHandler = controller.internalPlayer.handler;
         HandlerMessage message = Handler2.obtain();
         message.message = internalHandler.handler.obtainMessage(31, 1, 0, currentSettings);
         message.send();

         // Delivers the event queued above.
         listeners.flush();
      }

      this.player = controller;
      // Stays at -1 until an index is assigned.
      this.currentIndex = -1;

      MediaSession session = new MediaSession(context, "LannoRoPlayer");
      session.setCallback((MediaSession.Callback)(new CallbackAdapter(this)));
      this.mediaSession = session;

      // The session is active and the listener is registered before the first state is published,
      // so later player events also reach an active session.
      this.mediaSession.setActive(true);
      listeners.add((IntPairReceiver) (new ListenerAdapter(this, 0)));
      this.updatePlaybackState();
   }

   public final long getCurrentPosition() {
      long duration = this.player.getContentDuration();
      Long value = duration;
      // An unset time is reported as zero
      if (duration == -9223372036854775807L) {
         value = null;
      }

      // -9223372036854775807 is Long.MIN_VALUE + 1. It and any other negative value both return 0.
      if (value != null) {
         long longValue = value;
         if (longValue >= 0L) {
            return longValue;
         }
      }

      return 0L;
   }

   public final long getBufferedPosition() {
      long position = this.player.getPosition();
      // Negative positions are clamped to 0.
      if (position < 0L) {
         position = 0L;
      }

      return position;
   }

   public final float getPlaybackSpeed() {
      PlayerController controller = this.player;
      controller.checkThread();
      return controller.playbackInfo.playbackParameters.speed;
   }

   /**
    * Any Throwable while reading tracks yields false instead of propagating.
    */
   public final boolean isVideoTrackSelected() {
      Object playerState = null;
      boolean isSelected = false;
      try {
         PlayerController controller = this.player;
         controller.checkThread();
         ConstantsHolder2 trackInfos = (ConstantsHolder2) controller.playbackInfo.trackSelection.tracks;
         int i = 0;
         outer:
         while (i < trackInfos.groups.size()) {
            // Type 3 is a video track group, support flag 4 means the track is handled
            if (((TrackGroupInfo) trackInfos.groups.get(i)).group.type == 3) {
               TrackGroupInfo groupInfo = (TrackGroupInfo) trackInfos.groups.get(i);
               for (int j = 0; j < groupInfo.supportFlags.length; j++) {
                  // Stops at the first matching flag in the first video group that has one.
                  if (groupInfo.supportFlags[j] == 4) {
                    isSelected = true;
                     break outer;
                  }
               }
            }
            i++;
         }

         playerState = isSelected;
      }catch (Throwable error){
         playerState = ResultKt.createFailure(error);
      }
      return (Boolean) (playerState instanceof Failure ? false : playerState);
   }

   public final void addListener(IntPairReceiver listener) {
      this.player.listeners.add(listener);
   }

   public final boolean isPlaying() {
      return this.player.isPlaying();
   }

   public final void setVideoTextureView(TextureView textureView) {
      Intrinsics.checkNotNullParameter(textureView, "view");
      // Counts every call, including repeated calls with the same view.
      ++this.textureChangeCount;
      PlayerController controller = this.player;
      controller.checkThread();
      // Callbacks on the previous surface are detached before the new view is adopted.
      controller.detachSurfaceCallbacks();
      controller.textureView = textureView;
      if (textureView.getSurfaceTextureListener() != null) {
         CollectionUtils.logWarning("ExoPlayerImpl", "Replacing existing SurfaceTextureListener.");
      }

      textureView.setSurfaceTextureListener(controller.surfaceListener);
      SurfaceTexture surfaceTexture;
      if (textureView.isAvailable()) {
         surfaceTexture = textureView.getSurfaceTexture();
      } else {
         surfaceTexture = null;
      }

      // Without an available texture, the surface is cleared and the size is reported as 0x0.
      if (surfaceTexture == null) {
         controller.setSurface(null);
         controller.onSurfaceSizeChanged(0, 0);
      } else {
         Surface surface = new Surface(surfaceTexture);
         controller.setSurface(surface);
         // Kept so release() can release this Surface.
         controller.surface = surface;
         controller.onSurfaceSizeChanged(textureView.getWidth(), textureView.getHeight());
      }
   }

   public final void updatePlaybackState() {
      // Pause, play, seek and play/pause actions
      PlaybackState.Builder builder = (new PlaybackState.Builder()).setActions(774L);
      PlayerController controller = this.player;
      int state;
      if (controller.isPlaying()) {
         // PlaybackState.STATE_PLAYING is 3 and STATE_PAUSED is 2, so any non-playing state is
         // reported as paused.
         state = 3;
      } else {
         state = 2;
      }

      long position = controller.getPosition();
      long clampedPosition = position;
      if (position < 0L) {
         clampedPosition = 0L;
      }

      // Speed stays 0 when not playing, so session clients do not extrapolate the position.
      float speed = 0.0F;
      if (controller.isPlaying()) {
         controller.checkThread();
         speed = controller.playbackInfo.playbackParameters.speed;
      }

      PlaybackState playbackState = builder.setState(state, clampedPosition, speed).build();
      this.mediaSession.setPlaybackState(playbackState);
   }

   public final void setMediaUris(ArrayList uris, int startIndex, long startPositionMs) {
      // An empty list does nothing, and the current playlist stays.
      if (!uris.isEmpty()) {
         ArrayList items = new ArrayList(CollectionUtils2.collectionSizeOrDefault(uris, 10));

         for(Object uri : uris) {
            items.add(MediaEntry.fromUri((Uri)uri));
         }

         PlayerController controller = this.player;
         controller.getClass();
         controller.checkThread();
         controller.setSources(controller.createSources(items), true);
         // The start index is clamped to the list, so 5 with three URIs seeks to index 2. Negative
         // start positions become 0.
         controller.seekTo(BrowserUtils.coerceIn(startIndex, 0, CollectionUtils.lastIndex(uris)), startPositionMs < 0L ? 0L : startPositionMs);
         controller.prepare();
         controller.getClass();
         controller.checkThread();
         // Playback begins as soon as the player is ready.
         controller.setPlayWhenReady(1, true);
      }
   }

   public final void pause() {
      System.currentTimeMillis();
      Objects.toString(((AppSettingsHelper)PlayerController2.state.getValue()).value);
      PlayerController controller = this.player;
      controller.getClass();
      controller.checkThread();
      controller.setPlayWhenReady(1, false);
   }

   public final void play() {
      PlayerController controller = this.player;
      controller.getClass();
      controller.checkThread();
      controller.setPlayWhenReady(1, true);
   }

   public final void release() {
      // The session is deactivated and released before the player is torn down.
      this.mediaSession.setActive(false);
      this.mediaSession.release();
      PlayerController controller = this.player;
      controller.getClass();
      StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(controller))).append(" [AndroidXMedia3/1.11.1] [").append(BinarySearchUtil.deviceDescription).append("] [");
      HashSet modules = ModuleRegistry.modules;
      String registered;
      synchronized (ModuleRegistry.class) {
         registered = ModuleRegistry.registeredModules;
      }

      CollectionUtils.logInfo(builder.append(registered).append("]").toString());
      controller.checkThread();
      controller.audioFocusManager.setEnabled(false);
      controller.wakeLockManager.setStayAwake(false);
      controller.wifiLockManager.setStayAwake(false);
      DeviceIdTracker tracker = controller.deviceIdTracker;
      if (tracker != null && Build.VERSION.SDK_INT >= 34) {
         Context trackedContext = (Context)((WeakReference)tracker.contextRef).get();
         if (trackedContext != null) {
            trackedContext.unregisterDeviceIdChangeListener((DeviceIdListener)tracker.listener);
         }
      }

      PlayerListenerLink link = controller.listenerLink;
      ((Handler2) link.handler).removeAll();
      ListenerAdapter linkedListener = (ListenerAdapter) link.listener;
      ((PlayerController) link.player).removeListener(linkedListener);

      InternalPlayer internalPlayer = controller.internalPlayer;
      boolean releasedInTime;
      // Waits only when not already released and the playback thread is alive; otherwise the
      // release counts as in time.
      if (!internalPlayer.released && internalPlayer.looper.getThread().isAlive()) {
         internalPlayer.released = true;
         BlockingCondition condition = new BlockingCondition(internalPlayer.clock);
         internalPlayer.handler.obtainMessage(7, condition).send();
         // Bounded by releaseTimeoutMs, so release cannot hang on a stuck playback thread.
         releasedInTime = condition.blockWithTimeout(internalPlayer.releaseTimeoutMs);
      } else {
         releasedInTime = true;
      }

      // A timeout is reported before the listeners are released, so the notice can still reach
      // them.
      if (!releasedInTime) {
         controller.listeners.send(10, new SimpleEvent(19));
      }

      controller.listeners.release();
      controller.updateHandler.removeAll();
      controller.bandwidthMeter.removeEventListener(controller.analytics);

      TrackHolder info = controller.playbackInfo;
      if (info.needsRefresh) {
         controller.playbackInfo = info.refreshed();
      }

      // Playback info moves to state 1, with buffered position equal to position and no buffered
      // duration.
      TrackHolder idleInfo = PlayerController.withState(controller.playbackInfo, 1);
      controller.playbackInfo = idleInfo;
      TrackHolder movedInfo = idleInfo.copyWithPeriodId(idleInfo.periodId);
      controller.playbackInfo = movedInfo;
      movedInfo.bufferedPositionUs = movedInfo.positionUs;
      controller.playbackInfo.totalBufferedDurationUs = 0L;
      ActionHandler analytics = controller.analytics;
      Handler2 analyticsHandler = analytics.handler;
      analyticsHandler.getClass();
      analyticsHandler.post(new TaskRunner(analytics, 23));
      controller.detachSurfaceCallbacks();
      Surface surface = controller.surface;
      // Nulled after release so a later call does not release it again.
      if (surface != null) {
         surface.release();
         controller.surface = null;
      }

      TextCues cues = CueDefaults.EMPTY;
      // Marked released before the timeline check, so a failing check still leaves the player
      // released.
      controller.released = true;
      if (!controller.playbackInfo.timeline.isEmpty()) {
         TrackHolder current = controller.playbackInfo;
         boolean found = current.timeline.getIndexOfPeriod(current.periodId.periodUid) != -1;
         Locale us = Locale.US;
         TrackHolder latest = controller.playbackInfo;
         // Throws IllegalArgumentException if the current period uid is missing from a non-empty
         // timeline.
         Checks.checkArgument(found, String.format(us, "periodUid %s not found in timeline %s with size %d", latest.periodId.periodUid, latest.timeline.getClass().getName(), Integer.valueOf(controller.playbackInfo.timeline.getPeriodCount())));
      }
   }

   public final void seekTo(long positionMs) {
      // Negative positions become 0, and the seek stays on the current item.
      if (positionMs < 0L) {
         positionMs = 0L;
      }

      PlayerController controller = this.player;
      controller.getClass();
      controller.seekTo(controller.getCurrentIndex(), positionMs);
   }

   public final void setMuted(boolean muted) {
      PlayerController controller = this.player;
      float volume;
      if (muted) {
         volume = 0.0F;
      } else {
         volume = 1.0F;
      }

      controller.checkThread();
      // Volume is only 0 or 1 here. The internal player and listeners are notified only on change,
      // so repeated calls do nothing.
      float constrained = BinarySearchUtil.constrain(volume, 0.0F, 1.0F);
      if (controller.volume != constrained) {
         controller.volume = constrained;
         controller.internalPlayer.handler.obtainMessage(32, constrained).send();
         SetFloatAction event = new SetFloatAction(constrained);
         controller.listeners.send(22, event);
      }
   }

   public final void setPlaybackSpeed(float speed) {
      float normalized = BoostSpeed.normalize(speed);
      PlayerController controller = this.player;
      controller.checkThread();
      // The speed is normalized first, and nothing is sent when it matches the current speed.
      if (controller.playbackInfo.playbackParameters.speed != normalized) {
         PlaybackParameters parameters = new PlaybackParameters(normalized);
         controller.checkThread();
         if (!controller.playbackInfo.playbackParameters.equals(parameters)) {
            TrackHolder updated = controller.playbackInfo.copyWithPlaybackParameters(parameters);
            controller.pendingAcks++;
            controller.internalPlayer.handler.obtainMessage(4, parameters).send();
            controller.updateInfo(updated, 0, false, 5, -9223372036854775807L, -1);
         }
      }
   }

   public final void setVideoEnabled(boolean enabled) {
      PlayerController controller = this.player;
      controller.checkThread();
      TrackChooserParams currentParams = ((DefaultTrackChooser) controller.trackChooser).parameters;
      currentParams.getClass();
      TrackChooserParamsBuilder paramsBuilder = new TrackChooserParamsBuilder(currentParams);
      // Track type 3 is video
      if (!enabled) {
         // Boxed with Integer.valueOf so that remove matches by value, not by position.
         paramsBuilder.disabledTrackTypes.add(Integer.valueOf(3));
      } else {
         paramsBuilder.disabledTrackTypes.remove(Integer.valueOf(3));
      }

      TrackChooserParams newParams = new TrackChooserParams(paramsBuilder);
      controller.checkThread();
      TrackChooser chooser = controller.trackChooser;
      chooser.getClass();
      controller.checkThread();
      TrackChooserParams previousParams = ((DefaultTrackChooser) chooser).parameters;
      DefaultTrackChooser defaultChooser = (DefaultTrackChooser) chooser;
      // The new parameters are set, then merged onto whatever the chooser holds and set again.
      if (!newParams.equals(defaultChooser.parameters)) {
         defaultChooser.setParameters(newParams);
         TrackChooserParamsBuilder mergedBuilder = new TrackChooserParamsBuilder(defaultChooser.parameters);
         mergedBuilder.apply(newParams);
         defaultChooser.setParameters(new TrackChooserParams(mergedBuilder));
      }

      // Listeners get event 19 only when the parameters differ from those before the call.
      if (!previousParams.equals(newParams)) {
         AnalyzerHolder event = new AnalyzerHolder(newParams, 14);
         controller.listeners.send(19, event);
      }
   }
}

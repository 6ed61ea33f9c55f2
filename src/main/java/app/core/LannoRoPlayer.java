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
import android.os.HandlerThread;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;

/**
 * Wraps a player controller and publishes its state through a MediaSession tagged
 * "LannoRoPlayer".
 */
public final class LannoRoPlayer {
   public final ExoPlayer player;
   public TextureView textureView;
   public int currentIndex;
   public long lastPositionMs;
   public final MediaSession mediaSession;
   public int pendingSeekCount;
   public int textureChangeCount;
   /**
    * Pauses the player when the audio output is about to become noisy (headphones pulled out),
    * for as long as the player lives.
    */
   public final NoisyReceiverHolder noisyReceiver;
   /** The thread the noisy-audio receiver is registered and unregistered on; it ends on release. */
   public final HandlerThread noisyThread;

   public LannoRoPlayer(Context context) {
      System.currentTimeMillis();
      // The renderers try the next decoder when one fails to start.
      DefaultRenderersFactory setup = new DefaultRenderersFactory(context).setEnableDecoderFallback(true);
      ExoPlayer controller = new ExoPlayer.Builder(context, setup).build();

      // Content type 3 is C.AUDIO_CONTENT_TYPE_MOVIE; the player handles audio focus itself. The
      // player tells renderers and listeners only when the attributes change.
      AudioAttributes audioSettings = new AudioAttributes.Builder().setContentType(3).build();
      controller.setAudioAttributes(audioSettings, true);

      this.player = controller;
      // Stays at -1 until an index is assigned.
      this.currentIndex = -1;

      MediaSession session = new MediaSession(context, "LannoRoPlayer");
      session.setCallback((MediaSession.Callback)(new PlayerSessionCallback(this)));
      this.mediaSession = session;

      // The session is active and the listener is registered before the first state is published,
      // so later player events also reach an active session.
      this.mediaSession.setActive(true);
      controller.addListener(new SessionStateListener(this));
      this.updatePlaybackState();
      // The receiver is registered and unregistered on a thread of its own; the broadcast reaches
      // the player on its application thread.
      this.noisyThread = new HandlerThread("LannoRoPlayer:noisy");
      this.noisyThread.start();
      this.noisyReceiver = new NoisyReceiverHolder(context, this.noisyThread.getLooper(), controller.getApplicationLooper(), this::pause);
      this.noisyReceiver.setEnabled(true);
   }

   public final long getDuration() {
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

   public final long getCurrentPosition() {
      long position = this.player.getCurrentPosition();
      // Negative positions are clamped to 0.
      if (position < 0L) {
         position = 0L;
      }

      return position;
   }

   public final float getPlaybackSpeed() {
      ExoPlayer controller = this.player;
      return controller.getPlaybackParameters().speed;
   }

   /**
    * Any Throwable while reading tracks yields false instead of propagating.
    */
   public final boolean hasSubtitleTrack() {
      Object playerState = null;
      boolean isSelected = false;
      try {
         ExoPlayer controller = this.player;
         Tracks trackInfos = controller.getCurrentTracks();
         int i = 0;
         outer:
         while (i < trackInfos.getGroups().size()) {
            // Type 3 is C.TRACK_TYPE_TEXT (a subtitle group); support 4 is C.FORMAT_HANDLED.
            if (trackInfos.getGroups().get(i).getType() == 3) {
               Tracks.Group groupInfo = trackInfos.getGroups().get(i);
               for (int j = 0; j < groupInfo.length; j++) {
                  // Stops at the first handled track of the first subtitle group that has one.
                  if (groupInfo.getTrackSupport(j) == 4) {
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

   public final void addListener(Player.Listener listener) {
      this.player.addListener(listener);
   }

   public final boolean isPlaying() {
      return this.player.isPlaying();
   }

   public final void setVideoTextureView(TextureView textureView) {
      Intrinsics.checkNotNullParameter(textureView, "view");
      // Counts every call, including repeated calls with the same view.
      ++this.textureChangeCount;
      // Readers such as the floating window and the fullscreen sync find the current view here.
      this.textureView = textureView;
      ExoPlayer controller = this.player;
      // The player detaches the previous surface, listens to the view's texture and, without an
      // available texture, clears the surface and reports the size as 0x0.
      controller.setVideoTextureView(textureView);
   }

   public final void updatePlaybackState() {
      // Pause, play, seek and play/pause actions
      PlaybackState.Builder builder = (new PlaybackState.Builder()).setActions(774L);
      ExoPlayer controller = this.player;
      int state;
      if (controller.isPlaying()) {
         // PlaybackState.STATE_PLAYING is 3 and STATE_PAUSED is 2, so any non-playing state is
         // reported as paused.
         state = 3;
      } else {
         state = 2;
      }

      long position = controller.getCurrentPosition();
      long clampedPosition = position;
      if (position < 0L) {
         clampedPosition = 0L;
      }

      // Speed stays 0 when not playing, so session clients do not extrapolate the position.
      float speed = 0.0F;
      if (controller.isPlaying()) {
         speed = controller.getPlaybackParameters().speed;
      }

      PlaybackState playbackState = builder.setState(state, clampedPosition, speed).build();
      this.mediaSession.setPlaybackState(playbackState);
   }

   public final void setMediaUris(ArrayList uris, int startIndex, long startPositionMs) {
      // An empty list does nothing, and the current playlist stays.
      if (!uris.isEmpty()) {
         ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(uris, 10));

         for(Object uri : uris) {
            items.add(MediaItem.fromUri((Uri)uri));
         }

         ExoPlayer controller = this.player;
         controller.getClass();
         controller.setMediaItems(items, true);
         // The start index is clamped to the list, so 5 with three URIs seeks to index 2. Negative
         // start positions become 0.
         controller.seekTo(BrowserUtils.coerceIn(startIndex, 0, CollectionsKt.getLastIndex(uris)), startPositionMs < 0L ? 0L : startPositionMs);
         controller.prepare();
         controller.getClass();
         // Playback begins as soon as the player is ready.
         controller.setPlayWhenReady(true);
      }
   }

   public final void pause() {
      System.currentTimeMillis();
      Objects.toString(((PlayerSessionState)PlayerController2.state.getValue()).media);
      ExoPlayer controller = this.player;
      controller.getClass();
      controller.setPlayWhenReady(false);
   }

   public final void play() {
      ExoPlayer controller = this.player;
      controller.getClass();
      controller.setPlayWhenReady(true);
   }

   public final void release() {
      this.noisyReceiver.setEnabled(false);
      // The unregistering posted just above still runs before the thread ends.
      this.noisyThread.quitSafely();
      // The session is deactivated and released before the player is torn down.
      this.mediaSession.setActive(false);
      this.mediaSession.release();
      ExoPlayer controller = this.player;
      controller.getClass();
      // The player stops audio focus, wake and wifi locks, waits a bounded time for its playback
      // thread, releases the surface it created and tells listeners nothing further.
      controller.release();
   }

   public final void seekTo(long positionMs) {
      // Negative positions become 0, and the seek stays on the current item.
      if (positionMs < 0L) {
         positionMs = 0L;
      }

      ExoPlayer controller = this.player;
      controller.getClass();
      controller.seekTo(controller.getCurrentMediaItemIndex(), positionMs);
   }

   public final void setMuted(boolean muted) {
      ExoPlayer controller = this.player;
      float volume;
      if (muted) {
         volume = 0.0F;
      } else {
         volume = 1.0F;
      }

      // Volume is only 0 or 1 here. The internal player and listeners are notified only on change,
      // so repeated calls do nothing.
      controller.setVolume(volume);
   }

   public final void setPlaybackSpeed(float speed) {
      float normalized = BoostSpeed.normalize(speed);
      ExoPlayer controller = this.player;
      // The speed is normalized first, and nothing is sent when it matches the current speed.
      if (controller.getPlaybackParameters().speed != normalized) {
         // Pitch 1; the player ignores parameters equal to its current ones.
         PlaybackParameters parameters = new PlaybackParameters(normalized);
         controller.setPlaybackParameters(parameters);
      }
   }

   public final void setSubtitlesEnabled(boolean enabled) {
      ExoPlayer controller = this.player;
      // Track type 3 is C.TRACK_TYPE_TEXT: subtitles are shown when it is enabled. The player
      // tells listeners only when the parameters change.
      controller.setTrackSelectionParameters(
              controller.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(3, !enabled).build());
   }
}

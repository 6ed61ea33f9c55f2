/*
 * Creates a media-metrics playback session for a player and publishes its log session id into a
 * shared holder. run() asks the system for the metrics service and, if it is absent, logs a
 * warning and stops. Otherwise it wraps a new playback session in a tracker, optionally registers
 * that tracker as the player's analytics listener, and then writes the session id while holding
 * the guard's lock.
 */
package app.core;

import androidx.media3.common.util.Assertions;
import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import androidx.media3.exoplayer.ExoPlayer;

public final class MetricsSessionStarter implements Runnable {
    public final Context context;
    public final boolean attachEngine;
    public final ExoPlayer engine;
    public final SessionGuard sessionLock;

    public MetricsSessionStarter(Context context, boolean bl, ExoPlayer playerController, SessionGuard sessionGuard) {
        this.context = context;
        this.attachEngine = bl;
        this.engine = playerController;
        this.sessionLock = sessionGuard;
    }

    @Override
    public final void run() {
        Context context = this.context;
        boolean attachEngine = this.attachEngine;
        ExoPlayer engine = this.engine;
        SessionGuard sessionLock = this.sessionLock;
        MediaMetricsManager systemService = (MediaMetricsManager) context.getSystemService("media_metrics");
        MediaMetricsTracker tracker;
        if (systemService == null) {
            tracker = null;
        } else {
            tracker = new MediaMetricsTracker(context, systemService.createPlaybackSession());
        }
        if (tracker == null) {
            androidx.media3.common.util.Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return;
        }
        // Register the tracker with the player only when requested.
        if (attachEngine) {
            engine.addAnalyticsListener(tracker);
        }
        LogSessionId sessionId = tracker.playbackSession.getSessionId();
        // The holder is read and written inside the guard's monitor. checkState throws
        // IllegalStateException unless the stored id is still the none id, so only the first run
        // against a given holder can store an id.
        synchronized (sessionLock) {
            SessionIdHolder holder = sessionLock.holder;
            LogSessionId currentId = (LogSessionId) holder.sessionId;
            LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
            Assertions.checkState(LogSessionIds.isNone(currentId));
            holder.sessionId = sessionId;
        }
    }
}

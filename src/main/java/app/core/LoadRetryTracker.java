/*
 * Keeps four loosely typed fields whose meaning depends on the constructor used, serving both as
 * an error retry window and as a simple seeker. recordError keeps the first exception and, once a
 * deadline passes, throws it with later ones attached as suppressed and resets the fields; before
 * that it sets the next attempt 50 ms ahead. As a StreamSeeker, startSeek picks a stored point and
 * read hands it out once.
 */
package app.core;
import androidx.media3.common.util.Assertions;

import android.os.SystemClock;

public final class LoadRetryTracker implements StreamSeeker {
    public Object loadSource;
    public Object lastError;
    public long pendingTimeUs;
    public long retryDeadlineMs;

    public LoadRetryTracker() {
    }

    public LoadRetryTracker(long j, int i) {
        Assertions.checkState((TrackInfo) this.lastError == null);
        this.retryDeadlineMs = j;
        // Example: j = 1000 and i = 500 give retryDeadlineMs 1000 and pendingTimeUs 1500.
        this.pendingTimeUs = j + i;
    }

    public LoadRetryTracker(PlayerState playerState) {
        this.loadSource = playerState;
        // This sentinel marks both times as unset; recordError compares against it.
        this.retryDeadlineMs = -9223372036854775807L;
        this.pendingTimeUs = -9223372036854775807L;
    }

    public LoadRetryTracker(String str, byte[] bArr, long j, long j2) {
        this.lastError = str;
        this.loadSource = bArr;
        this.retryDeadlineMs = j;
        this.pendingTimeUs = j2;
    }

    public void recordError(Exception exc) {
        try {
            long now = SystemClock.elapsedRealtime();
            if (this.lastError == null) {
                this.lastError = exc;
            }
            long j = this.retryDeadlineMs;
            // With no deadline yet, one is set 200 ms ahead only when no session is active; while
            // sessions are active it stays unset, so errors are collected without ever being
            // thrown.
            if (j == -9223372036854775807L) {
                ((SessionHost) ((PlayerState) this.loadSource).host).getClass();
                boolean z;
                synchronized (ActiveSessions.LOCK) {
                    z = ActiveSessions.activeCount > 0;
                }
                if (!z) {
                    this.retryDeadlineMs = now + 200;
                }
            }
            long j2 = this.retryDeadlineMs;
            // Once the deadline has passed, the first error is thrown with later ones suppressed.
            if (j2 != -9223372036854775807L && now >= j2) {
                Throwable th = (Exception) this.lastError;
                if (th != exc) {
                    th.addSuppressed(exc);
                }
                Exception exc2 = (Exception) this.lastError;
                this.lastError = null;
                this.retryDeadlineMs = -9223372036854775807L;
                this.pendingTimeUs = -9223372036854775807L;
                throw exc2;
            }
            // Still inside the window, so the next attempt is scheduled 50 ms from now.
            this.pendingTimeUs = now + 50;
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    @Override // app.core.StreamSeeker
    public TimelineOptions createSeekMap() {
        Assertions.checkState(this.retryDeadlineMs != -1);
        return new UnseekableSeekMap((StreamInfo) this.lastError, this.retryDeadlineMs, 1);
    }

    @Override // app.core.StreamSeeker
    public long read(DefaultExtractorInput defaultExtractorInput) {
        long j = this.pendingTimeUs;
        // A pending time is reported once, encoded as -(time + 2), so results are at most -2 and
        // never equal -1, which means nothing pending; pending 100 returns -102.
        if (j >= 0) {
            this.pendingTimeUs = -1L;
            return -(j + 2);
        }
        return -1L;
    }

    @Override // app.core.StreamSeeker
    public void startSeek(long j) {
        long[] points = (long[]) ((ItemKeyProvider) this.loadSource).payload;
        // The index from searchFloor selects a point in the array held by loadSource, and that
        // point becomes what the next read returns.
        this.pendingTimeUs = points[BinarySearchUtil.searchFloor(points, j, true)];
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

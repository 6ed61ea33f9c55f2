/*
 * Maps incoming timestamps onto a shared microsecond timeline by adding an offset fixed from the
 * first timestamp seen after reset. reset's sample time decides how the offset is set.
 * Long.MAX_VALUE sets it to 0 at once. Any other value leaves it unset until resyncTime derives
 * it, except the value checked in waitForOffset: there the offset comes from a time stored per
 * thread, and other threads block until it is set. Every method that touches the fields holds the
 * instance monitor.
 */
package app.core;
import androidx.media3.common.util.Assertions;

import java.math.RoundingMode;

public final class SyncedClock {
    public long lastPtsUs;
    public long offsetUs;
    public final ThreadLocal pendingTime = new ThreadLocal();
    public long sampleUs;

    public SyncedClock(long j) {
        reset(j);
    }

    public final synchronized long resyncTime(long j) {
        // The unset sentinel passes through unchanged and changes neither the offset nor
        // lastPtsUs.
        if (j == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (!isOffsetSet()) {
            long j2 = this.sampleUs;
            if (j2 == 9223372036854775806L) {
                // In the per-thread mode the target time comes from this thread's pendingTime,
                // which waitForOffset must have set first; otherwise l is null and l.getClass()
                // throws.
                Long l = (Long) this.pendingTime.get();
                l.getClass();
                j2 = l.longValue();
            }
            // The offset maps the first timestamp onto the target time. For example, a target of
            // 1,000,000 and a first time of 250,000 give 750,000, so a later 300,000 maps to
            // 1,050,000. notifyAll wakes threads blocked in waitForOffset.
            this.offsetUs = j2 - j;
            notifyAll();
        }
        this.lastPtsUs = j;
        return j + this.offsetUs;
    }

    public final synchronized long convertToSyncedUs(long j) {
        if (j == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long j2 = this.lastPtsUs;
        if (j2 != -9223372036854775807L) {
            String str = BinarySearchUtil.TAG;
            // lastPtsUs is in microseconds, so it is scaled back to 90 kHz ticks to compare with
            // the wrapped input.
            long scaled = BinarySearchUtil.scaleLargeValue(j2, 90000, 1000000, RoundingMode.DOWN);
            // 90 kHz timestamps wrap at 2^33; take the wrap closest to the last timestamp
            long j4 = (scaled + 4294967296L) / 8589934592L;
            // The two candidates are the input placed in the chosen period and in the one before
            // it. For example, last = 2^33+100 and input 50 give j4 = 1 and candidates 50 and
            // 2^33+50; the closer is 2^33+50.
            long j5 = (j4 - 1) * 8589934592L + j;
            j += j4 * 8589934592L;
            if (Math.abs(j5 - scaled) < Math.abs(j - scaled)) {
                j = j5;
            }
        }
        String str2 = BinarySearchUtil.TAG;
        // The unwrapped tick count is converted to microseconds before resyncTime, so lastPtsUs is
        // always stored in microseconds.
        return resyncTime(BinarySearchUtil.scaleLargeValue(j, 1000000, 90000, RoundingMode.DOWN));
    }

    public final long getSafeSyncedUs(long j) {
        long j2;
        synchronized (this) {
            if (j == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            long j3 = this.lastPtsUs;
            if (j3 != -9223372036854775807L) {
                String str = BinarySearchUtil.TAG;
                long scaled = BinarySearchUtil.scaleLargeValue(j3, 90000, 1000000, RoundingMode.DOWN);
                // take the first 2^33 wrap not before the last timestamp
                long j4 = scaled / 8589934592L;
                long j5 = j4 * 8589934592L + j;
                j = (j4 + 1) * 8589934592L + j;
                // For example, last = 2^33+100 and input 50 give 2^34+50, because 2^33+50 lies
                // before the last timestamp. For an input within one 2^33 period, the result is
                // never earlier than the last timestamp.
                if (j5 >= scaled) {
                    j = j5;
                }
            }
            String str2 = BinarySearchUtil.TAG;
            j2 = resyncTime(BinarySearchUtil.scaleLargeValue(j, 1000000, 90000, RoundingMode.DOWN));
        }
        return j2;
    }

    public final synchronized long getOffsetUs() {
        return this.offsetUs;
    }

    public final synchronized long getSampleUs() {
        long j;
        j = this.sampleUs;
        // Both special sample values read back as the unset sentinel, so callers only see a real
        // sample time.
        if (j == Long.MAX_VALUE || j == 9223372036854775806L) {
            j = -9223372036854775807L;
        }
        return j;
    }

    public final synchronized boolean isOffsetSet() {
        boolean z;
        z = this.offsetUs != -9223372036854775807L;
        return z;
    }

    public final synchronized void reset(long j) {
        this.sampleUs = j;
        // Long.MAX_VALUE means no adjustment, so the offset is 0 at once. Any other value leaves
        // it unset until the first resyncTime, and lastPtsUs is cleared in both cases.
        this.offsetUs = j == Long.MAX_VALUE ? 0 : -9223372036854775807L;
        this.lastPtsUs = -9223372036854775807L;
    }

    public final synchronized void waitForOffset(long j, boolean z) throws InterruptedException {
        // Valid only in the per-thread mode. With z true, the caller's time is stored for its own
        // later resyncTime instead of blocking.
        Assertions.checkState(this.sampleUs == 9223372036854775806L);
        if (isOffsetSet()) {
            return;
        }
        if (z) {
            this.pendingTime.set(Long.valueOf(j));
            return;
        }
        // The loop handles spurious wakeups; the wait ends once resyncTime sets the offset and
        // calls notifyAll.
        while (!isOffsetSet()) {
            wait();
        }
    }
}

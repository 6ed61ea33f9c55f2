/*
 * Holds per-surface timing and change-tracking values. update records a layout key, a creator id,
 * a frames array and a packed pair of ints, and returns whether any of them changed. schedule
 * fires a TimedCallback only when its time moves forward. The no-argument constructor starts with
 * an empty CacheMap and an anchor of -1, while the other binds to a FrameSource and its frame
 * callback.
 */
package app.core;

public final class SurfaceState {
    public long anchorElapsedMs;
    public final Object completionQueue;
    public long lastRepaintTime;
    public long creatorUid;
    public Object framesRef;
    public Object onFrameAvailable;
    public long pendingLayoutKey;

    public SurfaceState() {
        // Touches CacheFactory so that it is initialized first.
        CacheMap cacheMap = CacheFactory.DEFAULT;
        this.completionQueue = new CacheMap();
        this.anchorElapsedMs = -1L;
        this.creatorUid = 0L;
        this.pendingLayoutKey = 0L;
    }

    public void schedule(TimedCallback callback, long j, long j2, float[] fArr, long j3) {
        boolean z = true;
        // The callback fires only if j3 is later than lastTime, or if lastTime is still
        // Long.MIN_VALUE. For example, with lastTime 100, j3 of 100 is skipped and 101 fires.
        if (j3 - callback.lastTime <= 0) {
            if (callback.lastTime != Long.MIN_VALUE) {
                z = false;
            }
        }
        if (z) {
            callback.lastTime = j3;
            callback.dispatch(callback.owner, callback.payload, j, j2, fArr);
        }
    }

    public boolean update(long j, long j2, float[] fArr, int i, int i2) {
        boolean z;
        if (j2 != this.pendingLayoutKey) {
            this.pendingLayoutKey = j2;
            z = true;
        } else {
            z = false;
        }
        if (j != this.creatorUid) {
            this.creatorUid = j;
            z = true;
        }
        // Any non-null array counts as a change, even the same array again.
        if (fArr != null) {
            this.framesRef = fArr;
            z = true;
        }
        // Puts i in the high 32 bits and i2's unsigned bits in the low 32, so i=1 with i2=-1 gives
        // 0x00000001FFFFFFFF.
        long j3 = (i2 & 4294967295L) | (((long) i) << 32);
        if (j3 == this.lastRepaintTime) {
            // If the packed pair is unchanged, the result depends only on the earlier checks.
            return z;
        }
        this.lastRepaintTime = j3;
        return true;
    }

    public SurfaceState(long j, FrameSource source, long j2) {
        this.anchorElapsedMs = j;
        this.completionQueue = source;
        this.onFrameAvailable = source.frameCallback;
        this.pendingLayoutKey = j2;
        this.framesRef = Defaults.INITIAL_FRAMES;
    }
}

/*
 * Estimates a progress value between minProgress and maxProgress. The constructor computes
 * targetProgress from playbackAnchor and lastPosition, with position 0.
 */
package app.core;

public final class ProgressInterpolator {
    public long lastPosition;
    public long maxProgress;
    public long minProgress;
    public final long playbackAnchor;
    public final long seekAnchor;
    public long seekCount;
    public long targetProgress;
    public final long velocity;

    public ProgressInterpolator(long seekAnchor, long playbackAnchor, long lastPosition, long minProgress, long maxProgress, long velocity) {
        this.seekAnchor = seekAnchor;
        this.playbackAnchor = playbackAnchor;
        this.seekCount = 0L;
        this.lastPosition = lastPosition;
        this.minProgress = minProgress;
        this.maxProgress = maxProgress;
        this.velocity = velocity;
        this.targetProgress = interpolate(playbackAnchor, 0L, lastPosition, minProgress, maxProgress, velocity);
    }

    /**
     * Scales range - position by (max - min) / (seekAnchor - position) and adds min. It then
     * subtracts velocity and a twentieth of the estimate, and bounds the result with
     * BinarySearchUtil.clamp between min and max - 1. With range 50, position 0, seekAnchor 100,
     * min 0, max 1000 and velocity 10, the estimate is 500 and the value passed to clamp is 465.
     * The early return also keeps the divisor at 2 or more.
     */
    public static long interpolate(long range, long position, long seekAnchor, long minProgress, long maxProgress, long velocity) {
        if (minProgress + 1 >= maxProgress || position + 1 >= seekAnchor) {
            return minProgress;
        }
        long estimate = (long) ((range - position) * (((float) (maxProgress - minProgress)) / (seekAnchor - position)));
        return BinarySearchUtil.clamp((estimate + minProgress) - velocity - (estimate / 20), minProgress, maxProgress - 1);
    }

}

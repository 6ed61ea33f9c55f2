/*
 * Holds per-frame capture data in untyped slots whose meaning depends on the constructor used.
 * With a FrameSnapshot delegate, the getters forward to it, and they fall back to UNKNOWN states
 * when it is null. The int constructor instead fills the slots either with two OffsetTrackers,
 * which applyOffsets feeds, or with an empty Timeline, which build checks. Each method casts the
 * slots to its own type, so callers may only use the methods that match how the object was built.
 */
package app.core;
import androidx.media3.common.util.Assertions;
import android.hardware.light.FlashMode;

import android.hardware.camera2.CaptureResult;

public final class CaptureMetadata implements FrameSnapshot {
    public long timestampNs;
    public Object delegate;
    public Object frameInfo;


    public CaptureMetadata(FrameSnapshot frameInfo, final ImageBuffer settings, final long timestampNs) {
        this.delegate = frameInfo;
        this.frameInfo = settings;
        this.timestampNs = timestampNs;
    }

    @Override
    public ImageBuffer getSettings() {
        return (ImageBuffer) frameInfo;
    }
    @Override
    public long getTimestampNs() {
        FrameSnapshot frameInfo = (FrameSnapshot) delegate;
        if (frameInfo != null) {
            return frameInfo.getTimestampNs();
        }

        // -1 marks an absent timestamp. With no delegate and -1 stored, the call throws instead of
        // returning a sentinel.
        if (timestampNs != -1) {
            return timestampNs;
        }

        throw new IllegalStateException("No timestamp is available.");
    }

   @Override
    public FlashMode getFlash() {
        FrameSnapshot frameInfo = (FrameSnapshot) delegate;
        return frameInfo != null ? frameInfo.getFlash() : FlashMode.UNKNOWN;
    }

   @Override
    public AfState getAutoFocus() {
        FrameSnapshot frameInfo = (FrameSnapshot) delegate;

        return frameInfo != null ? frameInfo.getAutoFocus() : AfState.UNKNOWN;
    }

    public void applyOffsets(long currentTime_ns, long offsetsPacked) {
        // The high 32 bits carry the X offset as float bits and the low 32 bits carry Y. delegate
        // receives X and frameInfo receives Y, so both slots must hold OffsetTrackers, as the
        // kind-1 constructor sets up.
        float Xoffset = Float.intBitsToFloat( (int)(offsetsPacked >> 32));
        ((OffsetTracker)delegate).applyOffset(Xoffset, currentTime_ns);

        float Yoffset = Float.intBitsToFloat( (int) ( offsetsPacked & 0xFFFFFFFFl));
        ((OffsetTracker)frameInfo).applyOffset(Yoffset, currentTime_ns);
    }

   @Override
   public CaptureResult getCaptureResult() {
       // No CaptureResult is kept, so this is null in every case.
       return null;
   }

    @Override
    public AutoFocusState getExposure() {
        FrameSnapshot result = (FrameSnapshot) delegate;

        return result != null ? result.getExposure() : AutoFocusState.UNKNOWN;
    }

    public CaptureSnapshot build() {
        // An empty timeline skips the check. Otherwise a non-null frameInfo must be a period uid
        // found in the timeline, or assertTrue fails before the snapshot is built.
        if (!((Timeline) delegate).isEmpty()) {
            Object uid = frameInfo;
            if (uid != null) {
                Assertions.assertTrue(((Timeline) delegate).getIndexOfPeriod(uid) != -1);
            }
        }
        return new CaptureSnapshot(this);
    }

    // kind 1 sets up a pair of offset trackers; any other kind starts from the empty timeline
    public CaptureMetadata(int kind) {
        switch (kind) {
            case 1: {
                TrackingStrategy strategy = TrackingStrategy.Lsq2;
                delegate = new OffsetTracker();
                frameInfo = new OffsetTracker();
                return;
            }
            default:
                timestampNs = 0;
                delegate = Timeline.EMPTY;
                frameInfo = null;
                return;
        }
    }

    /**
     * Leaves every slot null and timestampNs at 0.
     */
    public CaptureMetadata() {
    }
}

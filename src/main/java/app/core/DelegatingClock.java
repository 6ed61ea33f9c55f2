/*
 * Adapts a FrameSnapshot to FrameInfo by forwarding buffer and timestamp reads to it on every
 * call, while orientation is always reported as 0.
 */
package app.core;

public final class DelegatingClock implements FrameInfo {
    public final FrameSnapshot clockSource;

    public DelegatingClock(FrameSnapshot frameSnapshot) {
        this.clockSource = frameSnapshot;
    }

    @Override // app.core.FrameInfo
    public final ImageBuffer getBuffer() {
        // The buffer is whatever the snapshot's getFlash returns at call time.
        return this.clockSource.getFlash();
    }

    @Override // app.core.FrameInfo
    public final long getTimestamp() {
        return this.clockSource.getTimestampNs();
    }

    @Override // app.core.FrameInfo
    public final int getOrientation() {
        return 0;
    }
}

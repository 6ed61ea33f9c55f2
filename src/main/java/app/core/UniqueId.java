/*
 * uid is copied from the given SurfaceState's offsetY; nextId is a single AtomicLong shared by the
 * class.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

public final class UniqueId {
    public static final AtomicLong nextId = new AtomicLong();
    public final long uid;

    public UniqueId(SurfaceState surfaceState) {
        long lastTime = surfaceState.lastTime;
        this.uid = surfaceState.offsetY;
    }
}

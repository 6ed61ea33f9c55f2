/*
 * Bundles the executor that camera work runs on with the handler used for scheduling, as a value
 * object. The constructor rejects nulls, and equality, hashing and the string form all use both
 * fields, so two configs built from equal parts compare and hash equal.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Immutable pair of the camera executor and the scheduler handler; both must be non-null. */
public final class CameraThreadConfig {

    public final Executor cameraExecutor;
    public final Handler schedulerHandler;

    public CameraThreadConfig(final Executor cameraExecutor, final Handler schedulerHandler) {
        // The executor is checked first, so when both arguments are null the exception names
        // cameraExecutor.
        if (cameraExecutor == null) throw new NullPointerException("Null cameraExecutor");
        this.cameraExecutor = cameraExecutor;
        if (schedulerHandler == null) throw new NullPointerException("Null schedulerHandler");
        this.schedulerHandler = schedulerHandler;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CameraThreadConfig)) return false;
        final CameraThreadConfig other = (CameraThreadConfig) o;
        return this.cameraExecutor.equals(other.cameraExecutor)
                && this.schedulerHandler.equals(other.schedulerHandler);
    }

    @Override
    public final int hashCode() {
        // 0xF4243 is the same number as the multiplier 1000003, so the executor hash is mixed
        // before the handler hash is XORed in.
        return ((this.cameraExecutor.hashCode() ^ 0xF4243) * 1000003)
                ^ this.schedulerHandler.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraThreadConfig{cameraExecutor=" + this.cameraExecutor
                + ", schedulerHandler=" + this.schedulerHandler + "}";
    }
}

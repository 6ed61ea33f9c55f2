/*
 * Value key that pairs a lifecycle owner with a camera id, and the constructor rejects null for
 * either with a NullPointerException. Two keys are equal only when both parts are equal, which
 * makes the key usable in hash-based maps.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;

public final class CameraKey {

    public final LifecycleOwner lifecycleOwner;

    public final CameraId cameraId;

    public CameraKey(LifecycleOwner lifecycleOwner, CameraId cameraId) {
        if (lifecycleOwner == null) {
            throw new NullPointerException("Null lifecycleOwner");
        }
        this.lifecycleOwner = lifecycleOwner;
        if (cameraId == null) {
            throw new NullPointerException("Null cameraId");
        }
        this.cameraId = cameraId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof CameraKey) {
            CameraKey that = (CameraKey) o;
            return (this.lifecycleOwner.equals(that.lifecycleOwner))
                            && (this.cameraId.equals(that.cameraId));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, so
        // owner and id contribute at different weights and swapping them changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.lifecycleOwner.hashCode();
        h$ *= 1000003;
        h$ ^= this.cameraId.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Key{"
                        + "lifecycleOwner=" + lifecycleOwner
                        + ", cameraId=" + cameraId
                        + "}";
    }
}

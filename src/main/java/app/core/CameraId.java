/*
 * Pairs a camera id string with a camera config Identifier as an immutable value whose equality
 * and hash use both parts.
 */
package app.core;
import androidx.camera.core.impl.Identifier;

public final class CameraId {
    public final String cameraId;
    public final Identifier configId;

    public CameraId(String cameraId, Identifier configId) {
        // Either argument being null throws NullPointerException at construction, so equals and
        // hashCode never see a null field.
        if (cameraId == null) {
            throw new NullPointerException("Null cameraIdString");
        }
        this.cameraId = cameraId;
        if (configId == null) {
            throw new NullPointerException("Null cameraConfigId");
        }
        this.configId = configId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return (other instanceof CameraId) && this.cameraId.equals(((CameraId) other).cameraId) && this.configId.equals(((CameraId) other).configId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Both fields feed the hash, matching equals, so two equal ids always hash alike.
        return this.configId.hashCode() ^ ((this.cameraId.hashCode() ^ 1000003) * 1000003);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CameraId{cameraIdString=" + this.cameraId + ", cameraConfigId=" + this.configId + "}";
    }
}

/*
 * Tracks whether the one camera named by cameraId is free, ignoring callbacks for every other id.
 * available starts true; when that camera becomes available while the owner's state field equals
 * 4, the owner's updateAvailability is called with false.
 */
package app.core;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
   public final Camera2Session owner;
   public boolean available = true;
   public final String cameraId;

   public CameraAvailabilityCallback(Camera2Session owner, String cameraId) {
      this.owner = owner;
      this.cameraId = cameraId;
   }

   @Override
   public final void onCameraAvailable(String id) {
      if (this.cameraId.equals(id)) {
         this.available = true;
         if (this.owner.state == 4) {
            this.owner.updateAvailability(false);
         }
      }

   }

   @Override
   public final void onCameraUnavailable(String id) {
      if (this.cameraId.equals(id)) {
         this.available = false;
      }

   }
}

/*
 * Opens a capture session on the wrapped CameraDevice using the SessionConfiguration stored in a
 * request, and rethrows CameraAccessException as SessionException.
 */
package app.core;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

public final class CameraSessionCreator extends CameraSessionBase {
   @Override
   public final void createSession(SessionRequest request) throws SessionException {
      SessionConfiguration configuration = (SessionConfiguration)request.configuration.get();
      // getClass throws NullPointerException when the request holds no configuration, before the
      // device is used.
      configuration.getClass();

      try {
         ((CameraDevice)this.device).createCaptureSession(configuration);
      } catch (CameraAccessException e) {
         throw new SessionException(e);
      }
   }

   public CameraSessionCreator(CameraDevice device, HandlerHolder handler) {
      super(device, handler);
   }
}

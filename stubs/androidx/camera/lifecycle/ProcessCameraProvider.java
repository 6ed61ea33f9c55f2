package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import app.host.BackCamera;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraX's ProcessCameraProvider (CameraX is not served here; the camera is the host's
 * device, app.host.BackCamera). One provider per process; it keeps the use cases bound to it, and
 * unbindAll releases them.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /** The process's provider, already available. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * Binds [useCases] to the selected camera (the device's back camera) for as long as [owner]
     * lives: an ImageAnalysis gets the camera's frames while the owner is started.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        synchronized (boundUseCases) {
            for (UseCase useCase : useCases) {
                boundUseCases.add(useCase);
                if (useCase instanceof ImageAnalysis) {
                    ((ImageAnalysis) useCase).attach(BackCamera.DEVICE, owner);
                }
            }
        }
        return BackCamera.DEVICE;
    }

    /** Releases every bound use case. */
    public void unbindAll() {
        synchronized (boundUseCases) {
            for (UseCase useCase : boundUseCases) {
                if (useCase instanceof ImageAnalysis) {
                    ((ImageAnalysis) useCase).detach();
                }
            }
            boundUseCases.clear();
        }
    }
}

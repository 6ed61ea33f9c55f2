package androidx.camera.lifecycle;

import android.content.Context;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraX's ProcessCameraProvider (CameraX is not served here; the camera is the host's
 * device). One provider per process; it keeps the use cases bound to it, and unbindAll releases them.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<Object> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /** The process's provider, already available. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /** Releases every bound use case. */
    public void unbindAll() {
        synchronized (boundUseCases) {
            boundUseCases.clear();
        }
    }
}

package androidx.camera.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Stand-in for CameraX's ImageAnalysis use case (CameraX is not served here): while it is bound
 * to a camera and the owner it was bound with is started, the camera's frames go to the analyzer
 * on the analyzer's executor, one at a time as with STRATEGY_KEEP_ONLY_LATEST: the next frame is
 * taken only after the analyzer closed the last. The stand-in camera (app.host.BackCamera) takes
 * a frame every 100 ms of the wall clock.
 */
public final class ImageAnalysis extends UseCase {
    /** Only the newest frame waits while the analyzer is busy. */
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private Executor executor;
    private Analyzer analyzer;
    private Thread feeder;

    private ImageAnalysis() {
    }

    /** Hands the frames to [analyzer] on [executor]. */
    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /**
     * Starts the frames of [camera] flowing to the analyzer while [owner] is started, until
     * {@link #detach} or the owner's end. The provider's stand-in calls this when it binds.
     */
    public synchronized void attach(app.host.BackCamera camera, LifecycleOwner owner) {
        detach();
        Thread thread = new Thread(() -> {
            Object[] open = {null};
            try {
                while (!Thread.currentThread().isInterrupted()
                        && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    Executor target;
                    Analyzer sink;
                    synchronized (this) {
                        target = executor;
                        sink = analyzer;
                    }
                    if (open[0] == null && sink != null && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        ImageProxy frame = camera.frame(() -> open[0] = null);
                        if (frame != null) {
                            open[0] = frame;
                            target.execute(() -> sink.analyze(frame));
                        }
                    }
                    Thread.sleep(100);
                }
            } catch (InterruptedException | RejectedExecutionException e) {
                // Unbound, or the analyzer's executor was shut down: no more frames.
            }
        }, "camera-frames");
        thread.setDaemon(true);
        feeder = thread;
        thread.start();
    }

    /** Stops the frames. */
    public synchronized void detach() {
        if (feeder != null) {
            feeder.interrupt();
            feeder = null;
        }
    }

    /** Reads frames. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    /** Builds an ImageAnalysis. */
    public static final class Builder {
        /** The stand-in plays STRATEGY_KEEP_ONLY_LATEST alone and refuses any other. */
        public Builder setBackpressureStrategy(int strategy) {
            if (strategy != STRATEGY_KEEP_ONLY_LATEST) {
                throw new IllegalArgumentException("only STRATEGY_KEEP_ONLY_LATEST is played");
            }
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}

/*
 * Adapts a Runnable to Choreographer's frame callback: each doFrame call runs it once and ignores
 * the frame time.
 */
package app.core;

import android.view.Choreographer;

public final class FrameRunnableAdapter implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameRunnableAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }
}

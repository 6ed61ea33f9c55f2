/*
 * Chooses and builds a composition implementation for a ComposeHostView according to the Android
 * API level, and tracks app-level component callbacks while the view is attached. Both create and
 * dispose run under one lock object, and dispose starts a handle at most once. Below API 29 a
 * reflective implementation is tried first. After its first failure, every instance falls back to
 * an implementation drawn inside a container view that is added lazily.
 */
package app.core;
import androidx.compose.runtime.CompositionImpl;

import android.content.Context;
import android.os.Build;

import com.lannoro.R;

public final class CompositionStrategy implements CompositionFactory {
    /**
     * This flag is static and shared by all instances; once a reflective build throws, it stays
     * false for the rest of the process.
     */
    public static boolean reflectionAvailable = true;
    public ClipContainerView container;
    public final ComposeHostView host;
    public final Object lock;
    public final ComponentCallbacksListener callbacks;
    /**
     * Prevents the callbacks from being registered twice with the application context.
     */
    public boolean registered;

    public CompositionStrategy(ComposeHostView composeHostView) {
        this.host = composeHostView;
        this.lock = new Object();
        this.callbacks = new ComponentCallbacksListener(this);
        // Registration happens here only if the view is already attached; the listener added below
        // receives later attach-state changes.
        if (composeHostView.isAttachedToWindow()) {
            Context context = composeHostView.getContext();
            if (!this.registered) {
                context.getApplicationContext().registerComponentCallbacks(this.callbacks);
                this.registered = true;
            }
        }
        composeHostView.addOnAttachStateChangeListener(new AttachListener(this, 0));
    }

    @Override // app.core.CompositionFactory
    public final void dispose(CompositionHandle compositionHandle) {
        synchronized (this.lock) {
            // The started flag is checked and set under the lock, so two concurrent calls start
            // the handle only once.
            if (!compositionHandle.started) {
                compositionHandle.started = true;
                compositionHandle.start();
            }
        }
    }

    @Override // app.core.CompositionFactory
    public final CompositionHandle create() {
        CompositionHandle compositionHandle;
        synchronized (this.lock) {
            CompositionImpl modernCompositionImpl;
            if (Build.VERSION.SDK_INT >= 29) {
                this.host.getUniqueDrawingId();
            }
            if (Build.VERSION.SDK_INT >= 29) {
                modernCompositionImpl = new ModernCompositionImpl();
            } else if (reflectionAvailable) {
                try {
                    modernCompositionImpl = new ReflectiveCompositionImpl(this.host, new ObjectHolder(), new DrawHelper());
                } catch (Throwable th) {
                    // Any Throwable, errors included, turns off the reflective path.
                    reflectionAvailable = false;
                    modernCompositionImpl = new FallbackCompositionImpl(ensureCompositionView(this.host));
                }
            } else {
                modernCompositionImpl = new FallbackCompositionImpl(ensureCompositionView(this.host));
            }
            compositionHandle = new CompositionHandle(modernCompositionImpl);
        }
        return compositionHandle;
    }

    public final ComposeContainer ensureCompositionView(ComposeHostView composeHostView) {
        ClipContainerView clipContainerView = this.container;
        if (clipContainerView == null) {
            ClipContainerView clipContainerView2 = new ClipContainerView(composeHostView.getContext());
            clipContainerView2.setClipChildren(false);
            clipContainerView2.setClipToPadding(false);
            clipContainerView2.setTag(R.id.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            // Index -1 appends the container as the host's last child; later calls return this
            // cached container instead of adding another.
            composeHostView.addView(clipContainerView2, -1);
            this.container = clipContainerView2;
            return clipContainerView2;
        }
        return clipContainerView;
    }
}

/*
 * Defers emoji initialization until the observed lifecycle first resumes: onResume posts an
 * EmojiInitTask to the main looper with a 500 ms delay and then unregisters the observer, so the
 * task is posted once per registration. Every other lifecycle callback is handed to
 * LifecycleDispatch along with this observer and the owner.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;
import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class EmojiInitObserver implements DefaultLifecycleObserver {
    public final EmojiCompatInitializer initializer;
    public final Lifecycle lifecycle;

    public EmojiInitObserver(EmojiCompatInitializer initializer, Lifecycle lifecycle) {
        this.initializer = initializer;
        this.lifecycle = lifecycle;
    }

    @Override  // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        LifecycleDispatch.dispatchCreate(this, lifecycleOwner);
    }

    @Override  // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        LifecycleDispatch.dispatchDestroy(this, lifecycleOwner);
    }

    @Override  // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner lifecycleOwner) {
        LifecycleDispatch.dispatchPause(this, lifecycleOwner);
    }

    @Override  // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner lifecycleOwner) {
        // Dereferences the initializer so a null one fails here with a NullPointerException;
        // onResume does not otherwise use it.
        this.initializer.getClass();
        // On API 28 and later the handler is asynchronous, so its delayed message is not held back
        // by synchronization barriers on the main queue.
        Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
        handler.postDelayed(new EmojiInitTask(), 500L);
        // Removing itself after posting keeps a later resume from posting the task a second time.
        this.lifecycle.removeObserver(this);
    }

    @Override  // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        LifecycleDispatch.dispatchStart(this, lifecycleOwner);
    }

    @Override  // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        LifecycleDispatch.dispatchStop(this, lifecycleOwner);
    }
}

/*
 * Cleanup for a Compose DisposableEffect, with one class covering many effects: source picks which
 * of 23 branches dispose runs, and target and onClick hold that branch's objects, cast to the
 * types the branch expects. Branches detach listeners and observers, close or release resources,
 * restore window rotation, brightness, system bars and requested orientation, save an int, or emit
 * a pending result. A few branches catch their own errors and hand them to ResultKt.createFailure;
 * anything else thrown, checked or not, leaves dispose unchanged through sneakyThrow.
 */
package app.core;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.hardware.display.DisplayManager;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.ResultKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.common.Player;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.camera.lifecycle.ProcessCameraProvider;

public final class DisposableAction implements DisposableEffectResult {
    /**
     * Chooses the branch in dispose; target and onClick must match the types that branch casts to,
     * or dispose throws ClassCastException when the effect leaves.
     */
    public final int source;
    public final Object target;
    public final Object onClick;

    public DisposableAction(int source, Object target, Object onClick) {
        this.source = source;
        this.target = target;
        this.onClick = onClick;
    }

    @Override
    public final void dispose() {
        try {
            // source selects which cleanup runs for target and onClick
            switch (source) {
                // When action.primary is set, only callback.delegate is cleared; otherwise
                // action.secondary must be set, or the IllegalStateException is thrown, and the
                // resource store is torn down.
                case 0: {
                    BackAction action = (BackAction) target;
                    ClearCallback callback = (ClearCallback) onClick;
                    if (action.primary != null) {
                        callback.delegate.clear();
                    } else {
                        if (action.secondary == null) {
                            throw new IllegalStateException("Unreachable");
                        }
                        ResourceStore store = callback.store;
                        CopyOnWriteArrayList closeables = store.closeables;
                        // Each closeable is closed or released according to its type; an object of
                        // any other type throws IllegalArgumentException, stopping the loop before
                        // closeables.clear(). The CopyOnWriteArrayList iterator walks a snapshot,
                        // so items added during closing are not closed here but are still removed
                        // by clear().
                        Iterator iterator = closeables.iterator();
                        while (iterator.hasNext()) {
                            Object closeable = iterator.next();
                            if (closeable instanceof AutoCloseable) {
                                ((AutoCloseable) closeable).close();
                                continue;
                            }
                            if (closeable instanceof ExecutorService) {
                                ExecutorHelper.shutdown((ExecutorService) closeable);
                                continue;
                            }
                            if (closeable instanceof TypedArray) {
                                ((TypedArray) closeable).recycle();
                                continue;
                            }
                            if (closeable instanceof MediaMetadataRetriever) {
                                ((MediaMetadataRetriever) closeable).release();
                                continue;
                            }
                            if (closeable instanceof MediaDrm) {
                                ((MediaDrm) closeable).release();
                                continue;
                            }
                            if (closeable instanceof DrmManagerClient) {
                                ((DrmManagerClient) closeable).release();
                                continue;
                            }
                            if (!(closeable instanceof ContentProviderClient)) {
                                throw new IllegalArgumentException();
                            }
                            ((ContentProviderClient) closeable).release();
                        }
                        closeables.clear();
                        ArrayList entries = store.entries;
                        // size is read once before the loop, and every entry is cleared before the
                        // list itself is emptied.
                        int size = entries.size();
                        int index = 0;
                        while (index < size) {
                            Object entry = entries.get(index);
                            index++;
                            ((ClearableEntry) entry).clear();
                        }
                        entries.clear();
                    }
                    return;
                }
                // Saves the holder's current int, as read at dispose time, into
                // IntValueCache.values under the String key held in target.
                case 1: {
                    int intValue = ((IntStateHolder) onClick).state.getIntValue();
                    String key = (String) target;
                    IntValueCache.values.put(key, intValue);
                    return;
                }
                case 2: {
                    ((ListenerGroup) target).listeners.remove((GroupListener) onClick);
                    return;
                }
                case 3:
                    ((ObserverHost) target).observers.unregister(onClick);
                    return;
                // Cases 4, 5, 7, 14 and 20 all run this same observer removal, as cases 8, 9 and
                // 10 do for player listeners below.
                case 4:
                    ((LifecycleOwner) target).getLifecycle().removeObserver((LifecycleObserver) onClick);
                    return;
                case 5:
                    ((LifecycleOwner) target).getLifecycle().removeObserver((LifecycleObserver) onClick);
                    return;
                case 6: {
                    KeyedEntries keyedEntries = (KeyedEntries) target;
                    Object key = onClick;
                    keyedEntries.entries.remove(key);
                    return;
                }
                case 7:
                    ((LifecycleOwner) target).getLifecycle().removeObserver((LifecycleObserver) onClick);
                    return;
                case 8:
                    ((LannoRoPlayer) target).player.removeListener((Player.Listener) onClick);
                    return;
                case 9:
                    ((LannoRoPlayer) target).player.removeListener((Player.Listener) onClick);
                    return;
                case 10:
                    ((LannoRoPlayer) target).player.removeListener((Player.Listener) onClick);
                    return;
                // Does nothing for a null window or when windowChangesDisabled is set, and then
                // the stored value stays. Otherwise a stored Integer is written back as
                // rotationAnimation only if it differs, e.g. a stored 1 over a current 0 sets 1.
                // The state is then cleared to null, even when it already held null.
                case 11: {
                    Window window = (Window) target;
                    if (window != null) {
                        if (!((Settings) SettingsStore.settings.getValue()).windowChangesDisabled) {
                            MutableState state = (MutableState) onClick;
                            Integer rotation = (Integer) state.getValue();
                            if (rotation != null) {
                                int intValue = rotation.intValue();
                                if (window.getAttributes().rotationAnimation != intValue) {
                                    // getAttributes hands back the window's LayoutParams; the
                                    // change applies only once setAttributes is called with them.
                                    WindowManager.LayoutParams lp = window.getAttributes();
                                    lp.rotationAnimation = intValue;
                                    window.setAttributes(lp);
                                }
                            }
                            state.setValue(null);
                        }
                    }
                    return;
                }
                case 12: {
                    Window window = (Window) target;
                    if (window != null) {
                        try {
                            View decorView = window.getDecorView();
                            WindowInsetsControllerCompat block = new WindowInsetsControllerCompat(window, decorView);
                            View decorView2 = window.getDecorView();

                            SystemBarsRestore action = new SystemBarsRestore(block);
                            // With deferMode 0 the bars are restored at once; any other value
                            // posts a TimedRetryRunnable, carrying the start time, on the decor
                            // view after 16 ms. Brightness below is applied straight away either
                            // way, and an error thrown before it skips it.
                            if (AppFlags.deferMode == 0) {
                                action.invoke();
                            } else {
                                long start = SystemClock.uptimeMillis();
                                decorView2.postDelayed(new TimedRetryRunnable(start, action, decorView2), 16);
                            }
                            Float brightness = (Float) onClick;
                            if (brightness != null) {
                                WindowManager.LayoutParams lp = window.getAttributes();
                                lp.screenBrightness = brightness.floatValue();
                                window.setAttributes(lp);
                            }
                        } catch (Throwable error) {
                            // Errors in this branch stop here, and dispose returns normally.
                            ResultKt.createFailure(error);
                        }
                    }
                    return;
                }
                case 13: {
                    if (!((Settings) SettingsStore.settings.getValue()).windowChangesDisabled) {
                        Activity activity = (Activity) target;
                        if (activity != null) {
                            Integer orientation = (Integer) onClick;
                            // A null stored orientation becomes -1, the
                            // SCREEN_ORIENTATION_UNSPECIFIED value, so the system chooses again;
                            // nothing runs when windowChangesDisabled is set or the activity is
                            // null.
                            activity.setRequestedOrientation(orientation != null ? orientation.intValue() : -1);
                        }
                    }
                    return;
                }
                case 14:
                    ((LifecycleOwner) target).getLifecycle().removeObserver((LifecycleObserver) onClick);
                    return;
                case 15:
                    // Camera unbinding waits on the provider future through get(); any failure is
                    // caught here, so the executor shutdown after it runs in every case.
                    try {
                        ProcessCameraProvider.getInstance((Context) onClick).get().unbindAll();
                    } catch (Throwable error) {
                        ResultKt.createFailure(error);
                    }
                    ((ExecutorService) target).shutdown();
                    return;
                case 16: {
                    // A null state does nothing; otherwise the pending value is wrapped in a
                    // ResultEvent, sent to the sink if one is given, and cleared to null whether
                    // or not it was sent.
                    MutableState state = (MutableState) target;
                    PendingResult pending = (PendingResult) state.getValue();
                    if (pending != null) {
                        ResultEvent event = new ResultEvent(pending);
                        ResultSink sink = (ResultSink) onClick;
                        if (sink != null) {
                            sink.emit(event);
                        }
                        state.setValue(null);
                    }
                    return;
                }
                case 17: {
                    ((ScopeNode) target).children.remove((ScopeNode) onClick);
                    return;
                }
                case 18: {
                    ScopeNode node = (ScopeNode) target;
                    // The handler is looked up when dispose runs, not when the action was built,
                    // so whichever entry is current then is removed; a null entry does nothing.
                    HandlerEntry entry = (HandlerEntry) ((HandlerState) onClick).current.getValue();
                    if (entry != null) {
                        ScopeHandler handler = entry.handler;
                        node.handlers.remove(handler);
                    }
                    return;
                }
                case 19: {
                    ((ScopeNode) target).handlers.remove((ScopeHandler) onClick);
                    return;
                }
                case 20:
                    ((LifecycleOwner) target).getLifecycle().removeObserver((LifecycleObserver) onClick);
                    return;
                case 21: {
                    AttachTracker tracker = (AttachTracker) target;
                    // attachCount works as a reference count: only the disposal that brings it to
                    // 0 removes the insets listener, the insets animation callback and the attach
                    // listener. For example, starting from 2, the first call just leaves 1.
                    if (--tracker.attachCount == 0) {
                        View view = (View) onClick;
                        ViewCompat.setOnApplyWindowInsetsListener(view, null);
                        ViewCompat.setWindowInsetsAnimationCallback(view, null);
                        view.removeOnAttachStateChangeListener(tracker.attachListener);
                    }
                    return;
                }
                default:
                    try {
                        // A null DisplayManager makes this a no-op; an error from unregistering is
                        // handed to ResultKt.createFailure.
                        DisplayManager displayManager = (DisplayManager) target;
                        if (displayManager != null) {
                            displayManager.unregisterDisplayListener((DisplayManager.DisplayListener) onClick);
                        }
                    } catch (Throwable error) {
                        ResultKt.createFailure(error);
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Whatever a branch throws, including checked exceptions from AutoCloseable.close(),
            // reaches the caller of dispose as the same object.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same result as the three-argument constructor, but source comes last; scope is not kept.
     */
    public DisposableAction(DisposableEffectScope scope, Object target, Object onClick, int source) {
        this.source = source;
        this.target = target;
        this.onClick = onClick;
    }

    /**
     * Fixes source to 12, the branch that restores system bars and, when brightness is non-null,
     * screen brightness.
     */
    public DisposableAction(Window window, DisposableEffectScope scope, Float brightness) {
        this.source = 12;
        this.target = window;
        this.onClick = brightness;
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T does nothing at run time and the Throwable is
        // thrown as it is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}

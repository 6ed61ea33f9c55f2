/*
 * Runs one of nine effect bodies, chosen by id, over two stored objects. Most cases take a
 * DisposableEffectScope, register something and return a DisposableAction built from the same
 * objects with codes 17 to 22. Case 0 instead launches a coroutine and returns NoOpDisposable.
 * Case 4 updates a store under a lock, and case 5 passes on and resets an accumulated float. Both
 * constructors fill the same three fields.
 */
package app.core;
import androidx.compose.runtime.ValueHolder;

import androidx.compose.animation.core.Transition;
import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;
import app.core.fS;
import kotlin.ResultKt;

public final class EffectFactory implements Function1 {
    public final int id;
    public final Object first;
    public final Object second;

    public EffectFactory(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                DisposableEffectScope mw = (DisposableEffectScope) obj;
                LaunchMode launchMode = LaunchMode.DEFAULT;
                SnapshotTask task = new SnapshotTask((Transition) this.second, null);
                // The coroutine runs a SnapshotTask around the stored Transition, launched on the
                // LaunchScope held in first.
                CoroutineLauncher.launch((LaunchScope) this.first, null, task, 1);
                return new NoOpDisposable(10);
            case 1:
                DisposableEffectScope mw1 = (DisposableEffectScope) obj;
                Transition snapshotSource = (Transition) this.second;
                ValueHolder holder = (ValueHolder) this.first;
                // The holder is added to the Transition as an animation, and the returned
                // DisposableAction(19) keeps both.
                snapshotSource.addAnimation$animation_core(holder);
                return new DisposableAction(19, snapshotSource, holder);
            case 2:
                DisposableEffectScope mw2 = (DisposableEffectScope) obj;
                Transition snapshotSource2 = (Transition) this.second;
                Transition child = (Transition) this.first;
                // The child Transition is added under the parent, and DisposableAction(17) keeps
                // both.
                snapshotSource2.addTransition$animation_core(child);
                return new DisposableAction(17, snapshotSource2, child);
            case 3:
                DisposableEffectScope mw3 = (DisposableEffectScope) obj;
                // Registers nothing and only returns DisposableAction(18) over the Transition and
                // ScopedStateHolder.
                return new DisposableAction(18, (Transition) this.second, (ScopedStateHolder) this.first);
            case 4:
                StateRegistry registry = (StateRegistry) this.first;
                StateKey key = (StateKey) this.second;
                MutableStateValue value = (MutableStateValue) obj;
                // Under registry.lock, a value that has a value is stored under key; otherwise the
                // key is removed. Empty values are therefore never kept in the store.
                synchronized ((PatternFlagsKt) registry.lock) {
                    if (value.hasValue()) {
                        ((KeyedStore) registry.store).put(key, value);
                    } else {
                        ((KeyedStore) registry.store).remove(key);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                ((Long) obj).longValue();
                // pending is read and then zeroed before the callback runs, so each accumulated
                // amount is passed on once. The Long argument is unboxed and otherwise unused.
                FloatAccumulator accumulator = (FloatAccumulator) this.first;
                float pendingValue = accumulator.pending;
                accumulator.pending = 0.0f;
                ((Function1) this.second).invoke(Float.valueOf(pendingValue));
                return Unit.INSTANCE;
            case 6:
                DisposableEffectScope mw6 = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(mw6, "$this$DisposableEffect");
                // An fS made from the WebView and 3 is added as an observer of the owner's
                // lifecycle, and DisposableAction(20) keeps the owner and observer.
                fS observer = new fS((WebView) this.second, 3);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new DisposableAction(20, lifecycleOwner, observer);
            case 7:
                DisposableEffectScope mw7 = (DisposableEffectScope) obj;
                Config config = (Config) this.first;
                View view = (View) this.second;
                // The view is attached to config, and DisposableAction(21) keeps both.
                config.attach(view);
                return new DisposableAction(21, (Object) config, (Object) view);
            default:
                DisposableEffectScope mw8 = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(mw8, "$this$DisposableEffect");
                Activity activity = (Activity) this.first;
                // getSystemService can return null. In that case no listener is registered, but a
                // DisposableAction(22) is still returned with the null manager.
                DisplayManager displayManager = activity.getSystemService(DisplayManager.class);
                DisplayChangeListener listener = new DisplayChangeListener(activity, (ValueHolder2) this.second);
                if (displayManager != null) {
                    try {
                        // The Handler on the main Looper makes display callbacks arrive on the
                        // main thread, whatever thread runs this effect.
                        Handler handler = new Handler(Looper.getMainLooper());
                        displayManager.registerDisplayListener(listener, handler);
                    } catch (Throwable th) {
                        // A failed registration goes to ResultKt.createFailure instead of propagating.
                        ResultKt.createFailure(th);
                    }
                }
                return new DisposableAction(mw8, displayManager, listener, 22);
        }
    }

    /**
     * The argument order differs from the other constructor: the Transition goes into second and
     * obj into first.
     */
    public EffectFactory(Transition snapshotSource, Object obj, int i) {
        this.id = i;
        this.second = snapshotSource;
        this.first = obj;
    }

}

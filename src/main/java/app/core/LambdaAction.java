/*
 * A single Function1 class that branches on an integer kind fixed at construction. It reads a
 * target and a source object whose types differ for each kind. Kinds 0 and 2 build and return a
 * scope or disposable; kinds 1, 3 and 4 tear down observers, listeners or frame callbacks; kind 5
 * merges a modifier; kind 7 forwards motion events; the rest place a Placeable given as the
 * argument. Pairing a kind with target or source objects of the wrong types only fails at invoke,
 * with a ClassCastException.
 */
package app.core;
import androidx.compose.ui.layout.RulerScope;

import android.view.MotionEvent;

import app.core.Kk0;
import app.core.N20;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Placeable;

public final class LambdaAction extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object source;

    public LambdaAction(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.target = obj;
        this.source = obj2;
    }

    private final Object unregisterListener(Object arg) {
        AppBus bus = (AppBus) this.target;
        FrameCallbackEntry callback = (FrameCallbackEntry) this.source;
        // The listener is removed while bus.lock is held.
        synchronized (bus.lock) {
            bus.listeners.remove(callback);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                Controller controller = (Controller) this.source;
                // Kind 0 wraps the lifecycle scope together with a ControllerCallback built around
                // the controller with tag 0.
                ControllerCallback callback = new ControllerCallback(controller, 0);
                LifecycleScope scope = (LifecycleScope) this.target;
                return new Scope(scope, callback);
            }
            case 1: {
                Scope observerScope = (Scope) this.target;
                // The disposed flag is set and the live entries are disposed within one hold of
                // the scope's lock.
                synchronized (observerScope.lock) {
                    observerScope.disposed = true;
                    N20 entries = observerScope.entries;
                    Object[] content = entries.content;
                    int count = entries.getSize();

                    for (int i = 0; i < count; ++i) {
                        // Entries are held weakly: a collected referent yields null and is
                        // skipped. An entry whose observer is already null is also skipped, so it
                        // is never disposed twice.
                        ObserverEntry entry = (ObserverEntry) ((WeakEntry) content[i]).get();
                        if (entry != null) {
                            Kk0 observer = entry.observer;
                            if (observer != null) {
                                entry.dispose(observer);
                                entry.observer = null;
                            }
                        }
                    }

                    // The list is cleared only after the loop, so every slot is visited first.
                    observerScope.entries.clear();
                }

                // After the lock is released, the controller's reference is set to null and its
                // config fields are reset.
                ReferenceHolder holder = ((Controller) this.source).state;
                holder.ref.set(null);
                holder.config.resetFields();
                return Unit.INSTANCE;
            }
            case 2: {
                LayoutHolder layoutHolder = (LayoutHolder) this.target;
                // The position provider is installed before relayout is requested.
                layoutHolder.setPositionProvider((TimeResolver) this.source);
                layoutHolder.relayout();
                return new NoOpDisposable(0);
            }
            case 3:
                return this.unregisterListener(arg);
            case 4: {
                FrameClockContext clock = (FrameClockContext) this.target;
                FrameCallbackEntry callback = (FrameCallbackEntry) this.source;
                clock.choreographer.removeFrameCallback(callback);
                return Unit.INSTANCE;
            }
            case 5: {
                // The argument modifier comes first and the stored source modifier is chained
                // after it with then.
                Modifier merged = ((Modifier) arg).then((Modifier) this.source);
                ((ModifierHolder) this.target).setModifier(merged);
                return Unit.INSTANCE;
            }
            case 6: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) arg;
                Function1 block = ((BlockGraphicsLayerModifier) this.source).block;
                // Places the target at 0,0 with zIndex 0, on a layer set up by the source's block.
                scope.placeWithLayer((OffsetLayoutBase) this.target, 0, 0, 0.0f, block);
                return Unit.INSTANCE;
            }
            case 7: {
                MotionEvent event = (MotionEvent) arg;
                int actionMasked = event.getActionMasked();
                InputHandlerHolder handlerHolder = (InputHandlerHolder) this.source;
                // Only the down event decides whether the gesture is dispatched
                if (actionMasked == 0) {
                    // For a down event, a true result from the dispatcher sets Dispatching and
                    // false sets NotDispatching. Later events still reach the dispatcher but leave
                    // dispatchState as it was.
                    DispatchResult result = ((Boolean) ((AndroidViewCallback) handlerHolder.getDispatcher()).invoke(event)).booleanValue()
                            ? DispatchResult.Dispatching : DispatchResult.NotDispatching;
                    ((DispatchState) this.target).dispatchState = result;
                } else {
                    ((AndroidViewCallback) handlerHolder.getDispatcher()).invoke(event);
                }

                return Unit.INSTANCE;
            }
            case 8: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) arg;
                RulerScope rulerScope = ((RulerHolder) this.source).scope;
                // Same as kind 6, except the layer comes from the RulerHolder's scope.
                scope.placeWithLayer((OffsetLayoutBase) this.target, 0, 0, 0.0f, rulerScope);
                return Unit.INSTANCE;
            }
            default: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) arg;
                float scale = ((ScaleHolder) this.source).scale;
                OffsetLayoutBase placeable = (OffsetLayoutBase) this.target;
                // position is 0, so both its high and low 32-bit halves are 0. The target lands at
                // the origin, with the source's scale passed as the zIndex argument.
                long position = 0;
                scope.place(placeable, (int) (position >> 32), (int) position, scale);
                return Unit.INSTANCE;
            }
        }
    }
}

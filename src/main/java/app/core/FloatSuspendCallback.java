/*
 * Suspending callback given a FloatScope and a float, in continuation-passing form.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface FloatSuspendCallback {
    public Object invokeFloat(FloatScope scope, float value, Continuation continuation);
}

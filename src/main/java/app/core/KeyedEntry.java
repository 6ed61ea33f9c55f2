/*
 * A coroutine context that also exposes the key it is stored under.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface KeyedEntry extends CoroutineContext {
    CoroutineContext.Key getKey();
}

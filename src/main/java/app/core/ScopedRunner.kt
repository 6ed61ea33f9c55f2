/*
 * Passes an event scope, along with the stored scope, press source and tap, press, long-press and
 * double-tap callbacks, to DelayHelper.detectTaps.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

private class ScopedRunner(val scope: CoroutineScope, val pressScope: BooleanSource, val onDoubleTap: (Any?) -> Any?, val onLongPress: (Any?) -> Any?, val onPress: PressHandler, val onTap: (Any?) -> Any?) {
    suspend fun run(events: EventScope) = DelayHelper.detectTaps(events, scope, pressScope, onDoubleTap, onLongPress, onPress, onTap)
}

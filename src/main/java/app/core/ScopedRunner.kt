package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the tap callbacks and scopes so detectTaps can run later on each given event scope.
 */
private class ScopedRunner(val scope: CoroutineScope, val pressScope: BooleanSource, val onDoubleTap: ActionCallback, val onLongPress: ActionCallback, val onPress: PressHandler, val onTap: ActionCallback) {
    suspend fun run(events: EventScope) = DelayHelper.detectTaps(events, scope, pressScope, onDoubleTap, onLongPress, onPress, onTap)
}

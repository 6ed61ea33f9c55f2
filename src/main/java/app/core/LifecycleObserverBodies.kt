@file:JvmName("LifecycleObserverBodies")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.internal.SavedStateRegistryImpl
import kotlinx.coroutines.channels.ProducerScope

/**
 * The bodies of two library lifecycle observers, for Java code that runs them itself. Java cannot
 * call the flow's trySend (its name is mangled) nor the registry's internal saving flag.
 */

/**
 * The observer of Lifecycle.eventFlow: every event goes into the flow's channel, and ON_DESTROY
 * closes the channel afterwards, which ends the flow.
 */
fun eventFlowObserver(scope: ProducerScope<Lifecycle.Event>, source: LifecycleOwner, event: Lifecycle.Event) {
    scope.trySend(event)
    if (event == Lifecycle.Event.ON_DESTROY) {
        scope.close()
    }
}

/**
 * The observer SavedStateRegistry attaches to its owner's lifecycle: the registry may save state
 * from ON_START on and may not from ON_STOP on; other events leave it as it is.
 */
fun savedStateObserver(registry: SavedStateRegistryImpl, source: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_START) {
        registry.isAllowingSavingState = true
    } else if (event == Lifecycle.Event.ON_STOP) {
        registry.isAllowingSavingState = false
    }
}

/*
 * Lazily creates a single AnimationValue for a transition and keeps it in a Compose state. The
 * first call builds a ValueHolder from the key of the controller's current state and registers it
 * with the controller. Every call, including the first, replaces the two lambdas and updates the
 * holder with the controller's current segment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.mutableStateOf

class ScopedStateHolder<S>(
    val controller: Transition<S>,
    val animatedOperation: AnimationContext,
    movableContentOf: String
) {
    val stateHolder =  mutableStateOf<AnimationValue?>(null)
    fun getOrCreate(
        identity: (Any?) -> Any?,
        keyProvider: (Any?) -> Any?
    ): AnimationValue {
        var holder = stateHolder.value
        if (holder == null) {
            val initialValue = keyProvider(controller.currentState)
            val identityValue = keyProvider(controller.currentState)
            // The vector is built from the second of the two identical keyProvider calls.
            val animation = animatedOperation.toVector(identityValue) as ValueVector

            animation.reset()

            val proxy =  ValueHolder(controller, initialValue, animation, animatedOperation)

            holder = AnimationValue(
                this,
                proxy,
                identity,
                keyProvider
            )
            stateHolder.value = holder
            controller.addAnimation(proxy)
        }

        // Replaced on every call, so the lambdas captured most recently are the ones used.
        holder.valueState = keyProvider
        holder.owner = identity
        holder.update(controller.segment)

        return holder
    }
}

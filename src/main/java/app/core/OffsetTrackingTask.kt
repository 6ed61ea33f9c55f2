/*
 * While the coroutine stays active, takes each velocity from behavior's channel and flings within
 * bounds converted through scrollScope. On any exit, including cancellation, it clears
 * behavior.flingScope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class OffsetTrackingTask(private val behavior: ScrollFlingBehavior) {
    suspend fun CoroutineScope.run() = try {
        while (isActive) {
            val velocity = behavior.velocityChannel.receive()
            val lower = behavior.scrollScope.convert(FlingLimits.lowerBound)
            val upper = behavior.scrollScope.convert(FlingLimits.upperBound)
            behavior.run { density.runFling(velocity, lower, upper) }
        }
    } finally {
        behavior.flingScope = null
    }
}

package app.core

import kotlinx.coroutines.channels.Channel

/**
 * The state a mouse-wheel scroll animation reads while it runs: [sampleQueue] holds the wheel
 * samples that arrived and were not yet scrolled, and [velocityTracker] the samples already taken,
 * from which the fling velocity at the end is computed.
 */
class WheelScrollLogic(
    @JvmField val sampleQueue: Channel<DragSample>,
    @JvmField val velocityTracker: WheelVelocityTracker,
) {
    companion object {
        /**
         * Takes every sample waiting in [queue], without suspending, and returns them combined into
         * one, or null when none is waiting.
         */
        @JvmStatic
        fun pollSample(queue: Channel<DragSample>): DragSample? {
            var sum: DragSample? = null
            while (true) {
                val next = queue.tryReceive().getOrNull() ?: return sum
                sum = sum?.combine(next) ?: next
            }
        }
    }
}

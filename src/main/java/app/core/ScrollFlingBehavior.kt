/*
 * Turns batches of scroll events into velocity samples and runs fling animations from them.
 * canFling sums a batch's deltas, scales them by the view's scroll factors and queues a
 * VelocityVector on an unbounded channel when the content can scroll that way. runFling seeds both
 * axis animatables from an initial vector, merges anything already queued and drives
 * FlingAnimationStep. It then hands the resulting velocity to onFling. awaitFlingSettled waits for
 * later samples during that run. Deltas are packed as two float bit patterns in one Long.
 */
package app.core

import android.os.Build
import android.view.ViewConfiguration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref

class ScrollFlingBehavior(
    density: Density,
    val positionListener: ScrollViewConfig,
    scrollSettings: ScrollSettings,
    config: PlayerConfig
) : ScrollBehavior(density, scrollSettings, config) {

    var flingScope: FlingScope? = null
    /**
     * The channel is UNLIMITED, so trySend in canFling does not fail for lack of capacity.
     */
    val velocityChannel = Channel<VelocityVector>(Channel.UNLIMITED)

    fun convertDistance(input: AnimationInput, distance: Float): Float {
        val factor = density.toOffset(density.signum(distance))
        val target = input.density
        return density.toDp(density.fromPx(target.scale(target.base, factor, 1)))
    }

    fun canFling(batch: SampleBatch): Boolean {
        val config = config
        val sdkInt = Build.VERSION.SDK_INT
        val configuration = positionListener.viewConfiguration as ViewConfiguration

        // The factor is negated. On SDK levels above 26 the view's horizontal scroll factor is
        // used, and otherwise a 64 dp value from config.
        val horizontalFactor = configuration.run {
            -if (sdkInt > 0x1A) getHorizontalScrollFactorCompat()
            else config.scaledDp(64)
        }
        val verticalFactor = configuration.run {
            -if (sdkInt > 0x1A) getVerticalScrollFactorCompat()
            else config.scaledDp(64)
        }

        val ssaEvents = batch.items
        val deltaSum = ssaEvents.fold(PackedOffset(0L)) { acc, event ->
            PackedOffset(PackedOffset.add(acc.value, event.delta))
        }

        // x is stored as float bits in the high 32 bits, y in the low 32 bits
        val sum = deltaSum.value
        val scaledX = Float.intBitsToFloat((sum shr 32).toInt()) * horizontalFactor
        val scaledY = Float.intBitsToFloat((sum and 0xFFFFFFFFL).toInt()) * verticalFactor
        // This repacks the scaled axes in the same layout. For example, x = 2 with a factor of -1
        // stores -2 in the high bits.
        val scaledDeltas = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xFFFFFFFFL)

        val scrollDelta = density.toPx(density.fromPx(scaledDeltas))
        val scrollAmount = when {
            scrollDelta != 0.0f -> {
                val direction = scrollDelta > 0.0f
                // The sign of the delta picks the direction to test. A zero delta yields false
                // without checking the scrollable.
                val scrollable = density.scrollable
                if (direction) scrollable.canScrollForward() else scrollable.canScrollBackward()
            }
            else -> false
        }

        if (scrollAmount) {
            // ssaEvents.last() is reached only when the summed delta is nonzero. The queued sample
            // takes its time from the last event.
            return velocityChannel.trySend(
                VelocityVector(
                    delta = scaledDeltas,
                    timeMillis = ssaEvents.last().time,
                    applyImmediately = false
                )
            ).isSuccess
        }

        // This point is reached only when no scrolling is possible, so it returns false.
        return scrollAmount
    }

    companion object {
        // Drains every pending velocity from the channel and sums them up
        fun lastVelocity(channel: Channel<VelocityVector>): VelocityVector? {
            // tryReceive does not suspend, so the sequence ends as soon as the channel is empty.
            val next = { channel.tryReceive().getOrNull() }
            var result: VelocityVector? = null
            val pending = sequence {
                while (true) {
                    yield(next() ?: break)
                }
            }
            for (item in pending) {
                result = result?.plus(item) ?: item
            }
            // This is null when nothing was queued.
            return result
        }

        suspend fun awaitFlingSettled(
            behavior: ScrollFlingBehavior,
            current: Ref.ObjectRef<VelocityVector>,
            remaining: Ref.FloatRef,
            logic: Density,
            animationRef: Ref.ObjectRef<FloatAnimationState>,
            timeoutMillis: Long
        ): Boolean {
            if (timeoutMillis < 0L) return false
            // A timeout returns false, and so does a negative timeout above, telling the caller
            // that no further sample arrived.
            val next = withTimeoutOrNull(timeoutMillis) { behavior.velocityChannel.receive() } ?: return false
            // The new sample replaces the delta and time but keeps the current applyImmediately
            // flag.
            val applyImmediately = current.element.applyImmediately
            val delta = next.delta
            current.element = VelocityVector(delta = delta, timeMillis = next.timeMillis, applyImmediately = applyImmediately)
            remaining.element = logic.toPx(logic.fromPx(delta))
            animationRef.element = FloatAnimations.create(0.0f, 0.0f, 30)
            val zm = behavior.animationState
            // Both animatables restart from the new sample's x and y, with its timeMillis passed
            // as the initial velocity.
            zm.xAnimatable.reset(initialValue = Float.intBitsToFloat((next.delta shr 32).toInt()), initialVelocity = next.timeMillis)
            zm.yAnimatable.reset(initialValue = Float.intBitsToFloat((next.delta and 0xFFFFFFFFL).toInt()), initialVelocity = next.timeMillis)
            // It returns true only when the new remaining distance is large enough to keep
            // animating.
            return !ScrollDeltas.isNegligible(remaining.element)
        }

        suspend fun runFling(
            behavior: ScrollFlingBehavior,
            density: Density,
            initial: VelocityVector,
            maxVelocity: Float,
            maxDistance: Float
        ) {
            val config = density
            val zm = behavior.animationState

            val current = Ref.ObjectRef<VelocityVector>()
            current.element = initial
            val initialTime = initial.timeMillis
            val initialDelta = initial.delta
            zm.xAnimatable.reset(initialValue = Float.intBitsToFloat((initialDelta shr 32).toInt()), initialVelocity = initialTime)
            zm.yAnimatable.reset(initialValue = Float.intBitsToFloat((initialDelta and 0xFFFFFFFFL).toInt()), initialVelocity = initialTime)

            // Samples queued before the fling started are merged. The animatables restart from
            // their sum, which is also added to the current vector.
            val mn1 = lastVelocity(behavior.velocityChannel)
            if (mn1 != null) {
                val sx3 = Float.intBitsToFloat((mn1.delta shr 32).toInt())
                zm.xAnimatable.reset(initialValue = sx3, initialVelocity = mn1.timeMillis)
                val sx4 = Float.intBitsToFloat((mn1.delta and 0xFFFFFFFFL).toInt())
                zm.yAnimatable.reset(initialValue = sx4, initialVelocity = mn1.timeMillis)
                current.element = current.element.plus(mn1)
            }

            val qk = Ref.FloatRef()
            qk.element = config.toDp(config.fromPx(current.element.delta))
            // A negligible total distance ends the fling without calling onFling.
            if (ScrollDeltas.isNegligible(qk.element)) return

            val animationRef = Ref.ObjectRef<FloatAnimationState>()
            animationRef.element = FloatAnimations.create(0.0f, 0.0f, 30)
            behavior.animateBlock(
                FlingAnimationStep(qk, animationRef, current, maxVelocity, behavior, maxDistance, config, null)
            )

            // The peaks are capped at Float.MAX_VALUE.
            val peakX = zm.xAnimatable.peak(Float.MAX_VALUE)
            val peakY = zm.yAnimatable.peak(Float.MAX_VALUE)
            var carry = pack(peakX, peakY)
            if (carry == 0L) {
                // If both peaks pack to 0, a velocity is derived from the distance instead. For
                // example, a distance of 500 with maxDistance 10 gives min(5, 10) × 1000 = 5000 in
                // magnitude, before the sign from config.signum is applied.
                val absFling = minOf(Math.abs(qk.element) / 100, maxDistance)
                val signedFling = config.signum(Math.signum(qk.element)) * absFling * 1000
                carry = when {
                    signedFling == 0.0f -> 0L
                    // Only the orientation's axis receives the derived velocity, and the other
                    // axis is 0.
                    config.orientation == Orientation.Horizontal -> pack(signedFling, 0.0f)
                    else -> pack(0.0f, signedFling)
                }
            }

            behavior.onFling(FlingVelocity(carry))
        }
    }
}

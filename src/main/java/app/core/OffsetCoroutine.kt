package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class OffsetCoroutine(
    private val target: DensityHolder,
    private val offsetX: Float,
    private val offsetY: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val handler = target.offsetHandler
        // x and y packed into one long: x in the upper 32 bits, y in the lower.
        val offset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
        OffsetActions.applyOffset(handler, offset)
    }
}

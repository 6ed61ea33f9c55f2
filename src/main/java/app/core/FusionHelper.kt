/*
 * Calls fuse on a FusibleFlow with some arguments replaced by fixed defaults chosen by a bit mask.
 * Bit 1 selects EmptyCoroutineContext, bit 2 selects capacity -3 and bit 4 selects
 * BufferOverflow.SUSPEND.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.FusibleFlow

@OptIn(InternalCoroutinesApi::class)
object FusionHelper {
    /** Calls fuse, taking the default for every argument whose bit is set in mask. */
    @JvmStatic
    fun <T> `fuse$default`(
        flow: FusibleFlow<T>,
        context: CoroutineContext?,
        capacity: Int,
        onBufferOverflow: BufferOverflow?,
        mask: Int,
        marker: Any?,
    ): Flow<T> {
        // A non-null marker is always rejected before fuse is reached.
        if (marker != null) {
            throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse")
        }
        // Example: mask 6 keeps the given context but uses -3 and SUSPEND. When a bit is clear, a
        // null context or overflow fails the !! check.
        return flow.fuse(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) -3 else capacity,
            if (mask and 4 != 0) BufferOverflow.SUSPEND else onBufferOverflow!!,
        )
    }
}

/*
 * Holds a suspend block and a frame clock, then runs the block with the caller's scope and that
 * stored clock when invoked.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import androidx.compose.runtime.MonotonicFrameClock

class BlockRunner(private val block: suspend (CoroutineScope, MonotonicFrameClock) -> Unit, private val parentFrameClock: MonotonicFrameClock) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block(scope, parentFrameClock)
    }
}

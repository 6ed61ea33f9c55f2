package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class BlockRunner(private val block: suspend (CoroutineScope, FrameClock) -> Unit, private val parentFrameClock: FrameClock) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The scope and the parent frame clock are forwarded to block unchanged.
        block(scope, parentFrameClock)
    }
}

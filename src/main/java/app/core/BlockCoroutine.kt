/*
 * Suspend block that ignores the scope it receives and runs a DrawBlock, built from the stored
 * listener and scope, through ContentKt.runInScope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class BlockCoroutine(
    private val listener: SessionListener,
    private val scope: CoroutineScope4,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        ContentKt.runInScope(
            DrawBlock(
                listener,
                scope,
                null
            )
        )
    }
}

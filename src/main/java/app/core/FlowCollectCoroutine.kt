/*
 * Collects every interaction from the source and forwards each one to the target sink. The call
 * stays suspended for as long as collection runs.
 */
package app.core
import androidx.compose.foundation.interaction.InteractionSource

import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class FlowCollectCoroutine(
    private val sink: InteractionSource,
    private val target: FlowSink,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        sink.interactions.collect(ForwardingCollector(target, 1))
    }
}

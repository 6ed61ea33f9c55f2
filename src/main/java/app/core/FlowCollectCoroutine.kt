package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class FlowCollectCoroutine(
    private val sink: FlowSource,
    private val target: FlowSink,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // collect suspends until the flow completes or this coroutine is cancelled.
        sink.flow.collect(ForwardingCollector(target, 1))
    }
}

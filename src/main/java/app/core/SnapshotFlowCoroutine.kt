/*
 * Observes the enter/exit transition through a snapshot flow, which emits whenever snapshot state
 * read by the mapper changes. Each emitted value goes to a collector built from the launch scope,
 * the transition and the visibility value.
 */
package app.core

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.snapshotFlow
import kotlin.Unit

class SnapshotFlowCoroutine(
    private val flowSource: Transition<EnterExitState>,
    private val visibility: ObservableValue,
) : suspend (SsoTicketFetcher) -> Unit {
    override suspend fun invoke(launchScope: SsoTicketFetcher) {
        val source = flowSource
        val observedRectangles = snapshotFlow(SnapshotFlowMapper(source, 2))
        val collector = SnapshotFlowCollector(launchScope, source, visibility)
        observedRectangles.collect(collector)
    }
}

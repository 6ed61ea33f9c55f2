/*
 * Runs a suspending action with a 1.5 second limit, then dismisses the tooltip state whether the
 * action finished, failed or timed out, unless mode is PreventUserInput; any exception still
 * propagates after that.
 */
package app.core
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState

import kotlinx.coroutines.withTimeout
import kotlin.Unit

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class DelayedDismiss(
    private val lock: TooltipState,
    private val action: suspend () -> Unit,
    private val mode: MutatePriority,
) {
    suspend operator fun invoke() {
        try {
            withTimeout(1500L) { action() }
        } finally {
            if (mode != MutatePriority.PreventUserInput) {
                lock.dismiss()
            }
        }
    }
}

package app.core

import kotlinx.coroutines.withTimeout
import kotlin.Unit

class DelayedDismiss(
    private val lock: LockController,
    private val action: suspend () -> Unit,
    private val mode: UserInputMode,
) {
    suspend operator fun invoke() {
        try {
            // Timing out cancels the action and throws.
            withTimeout(1500L) { action() }
        } finally {
            // Dismisses even after failure, unless input is prevented.
            if (mode != UserInputMode.PreventUserInput) {
                lock.dismiss()
            }
        }
    }
}

/*
 * Drives one blinking progress value on pulse and waits for any earlier job to end before it
 * starts writing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.foundation.text.input.internal.CursorAnimationState

import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

/**
 * Shows full progress, then blinks it every 500 ms while looping; resets it when cancelled.
 */
internal class ProgressPulseTask(
    private val job: Job?,
    private val pulse: CursorAnimationState
) {
    suspend fun run() {
        // Waiting here lets the earlier job's finally block reset progress before this run sets it
        // to 1.
        job?.cancelAndJoin()
        try {
            pulse.progress.setFloatValue(1f)
            if (pulse.animate) {
                delay(500)
                while (true) {
                    pulse.progress.setFloatValue(0f)
                    delay(500)
                    pulse.progress.setFloatValue(1f)
                    delay(500)
                }
            } else {
                // When animate is false, progress stays at 1 until cancellation, and then the
                // finally block resets it to 0.
                awaitCancellation()
            }
        } finally {
            pulse.progress.setFloatValue(0f)
        }
    }
}

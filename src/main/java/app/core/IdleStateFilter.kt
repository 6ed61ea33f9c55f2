package app.core

import androidx.compose.runtime.Recomposer as RecomposeScheduler

class IdleStateFilter {
    suspend operator fun invoke(state: RecomposeScheduler.State): Boolean {
        // This returns true for any state ordered after Idle.
        return state > RecomposeScheduler.State.Idle
    }
}

package app.core

class IdleStateFilter {
    suspend operator fun invoke(state: RecomposeScheduler.State): Boolean {
        // This returns true for any state ordered after Idle.
        return state > RecomposeScheduler.State.Idle
    }
}

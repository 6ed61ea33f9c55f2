package app.core

/** Animates [ProgressHolder.progress] back to zero. */
suspend fun ProgressHolder.ProgressResetContinuation() {
    // Zero is the only target; callers cannot choose another end value.
    progress.startAnimation(0f)
}

package app.core

import androidx.compose.foundation.MutatePriority

// Runs the target work with user-input priority.
suspend fun collectUserInput(session: InputSession, target: InputTarget) {
    val timer = session.timer
    val listener = session.listener
    // The work runs under the user-input mutation priority.
    ContentKt.runCollect(UserInputWork(MutatePriority.UserInput, timer, target, listener, null))
}

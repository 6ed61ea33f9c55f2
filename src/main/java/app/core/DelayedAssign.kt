/*
 * After a fixed delay, applies the version to the task and then records it as the runner's current
 * version.
 */
package app.core

import kotlinx.coroutines.delay

private class DelayedAssign(private val task: VersionTarget, private val version: LongValueWrapper, private val tr: TaskRunner2) {
    suspend fun run() {
        delay(Timing.DELAY_MILLIS)
        task.update(version)
        tr.currentVersion = version
    }
}

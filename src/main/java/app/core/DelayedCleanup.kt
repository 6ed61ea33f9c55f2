/*
 * Waits four seconds, then removes every download task whose key equals the id.
 */
package app.core

import kotlinx.coroutines.delay

private class DelayedCleanup(private val id: String) {
    suspend fun run() {
        delay(4000)
        DownloadManager2.tasks.removeAll { it.key == id }
    }
}

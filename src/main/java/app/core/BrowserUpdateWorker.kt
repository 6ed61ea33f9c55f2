/*
 * Checks for a newer browser build once at start and then every 30 minutes, and announces each new
 * version once through the toaster. The two shared states work as a pair: lastVersion records what
 * has been announced, and cachedFileState holds the downloaded file for that version.
 * checkBrowserUpdate deletes any downloaded files that are not needed.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import kotlin.Unit

class BrowserUpdateWorker(
    private val context: Context,
    private val toaster: (String) -> Unit,
    private val lastVersion: MutableState<String?>,
    private val cachedFileState: MutableState<ReadyUpdate?>
) {
    suspend fun run() {
        checkBrowserUpdate(context, toaster, lastVersion, cachedFileState)
        // The loop never exits on its own, so it stops only when the calling coroutine is
        // cancelled or a check throws. 1800000 ms is 30 minutes.
        while (true) {
            delay(1800000L)
            checkBrowserUpdate(context, toaster, lastVersion, cachedFileState)
        }
    }

    companion object {
        suspend fun checkBrowserUpdate(
            context: Context,
            toaster: (String) -> Unit,
            lastVersion: MutableState<String?>,
            cachedFileState: MutableState<ReadyUpdate?>
        ) {
            when (val result = UpdateManager.checkForUpdate(context, "0.1.50")) {
                // An up-to-date result or a failed check leaves both states and any files
                // unchanged.
                UpToDate, is Failure2 -> Unit
                is ReadyUpdate -> {
                    val version = result.version
                    val file = result.file

                    if (lastVersion.value == version) {
                        // Already announced: drop the download unless it is the cached one
                        if (cachedFileState.value?.version != version) {
                            file.delete()
                        }
                    } else {
                        // For a new version, the previous cached file is deleted unless it is the
                        // same File as the new download.
                        val cachedFile = cachedFileState.value?.file
                        if (cachedFile != null && cachedFile != file) {
                            cachedFile.delete()
                        }

                        // Setting lastVersion means later checks that return this version take the
                        // already-announced branch above.
                        lastVersion.value = version
                        cachedFileState.value = result
                        toaster("发现卡片浏览器新版本 v$version")
                    }
                }
            }
        }
    }
}

package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Downloads that have finished and not yet been shown to the user. A download that completes adds
 * its [DoneState] (the saved file's name) to the end of [finished]; the browser screen takes them
 * off the front one at a time and asks in a dialog what to do with each file.
 */
object DownloadEvents {
    @JvmField
    val finished = MutableStateFlow<List<DoneState>>(emptyList())
}

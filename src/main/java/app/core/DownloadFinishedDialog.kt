package app.core

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.lannoro.ui.LocalStore
import kotlin.Unit

/*
 * The browser screen's dialog for a finished download (MainActivity.kt's BrowserScreen).
 */

/**
 * Shows the downloads that finished one at a time, taking each off the front of
 * [DownloadEvents.finished]: 下载完成 with the file's name, or for an installable package
 * 安装包已下载 and 「name」已下载完成，是否安装？. The confirm button opens or installs the saved
 * file, or, when the file is not found, opens the downloads page through [openPage]; the other
 * button closes the dialog. [toast] tells when no app takes the file.
 */
@Composable
fun DownloadFinishedDialog(context: Context, toast: (String) -> Unit, openPage: (Any?) -> Unit) {
    val finished by DownloadEvents.finished.collectAsState()
    val shown = remember { mutableStateOf<DoneState?>(null) }
    LaunchedEffect(finished, shown.value) {
        val next = finished.firstOrNull()
        if (next != null && shown.value == null) {
            DownloadEvents.finished.value = finished.drop(1)
            shown.value = next
        }
    }
    val done = shown.value ?: return
    val installable = done.name.endsWith(".apk", ignoreCase = true)
    // The saved file is found through the download record that took the file's final name.
    val uri = remember(done) {
        @Suppress("UNCHECKED_CAST")
        val record = (LocalStore.data.downloads as List<Download>).firstOrNull { it.name == done.name }
        record?.let { BrowserUtils.downloadUri(context, it) }
    }
    AlertDialog(
        onDismissRequest = { shown.value = null },
        confirmButton = { BrowserContentLambda(uri, installable, context, done, toast, shown, openPage).invoke(currentComposer, 0) },
        dismissButton = { LambdaAction2(shown, installable).invoke(currentComposer, 0) },
        title = { ComposeLambda2(1, installable).invoke(currentComposer, 0) },
        text = { LambdaAction2(1, installable, done).invoke(currentComposer, 0) },
    )
}

/*
 * Saves the open page as an offline snapshot with the 离线 dock button, finds the file in the app's
 * "offline" folder, then opens it again from the downloads page. Without a web page open, the
 * button only shows a hint.
 */
package com.lannoro

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.io.File

/** The offline snapshot (dock 离线): saved, reported, listed on the downloads page, opened again. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class OfflineSnapshotTest {
    @Test
    fun aSnapshotOfThePageIsSavedListedAndOpenedAgain() {
        val app = Start.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/a")))
        Screen.tapDock(app, "离线")
        assertTrue(Screen.texts(app).toString(), Screen.texts(app).any { it.startsWith("已存为离线快照") })
        // single() fails unless exactly one file was written; its name is digits, a dash, then a
        // name ending in .mht.
        val saved = app.get().getExternalFilesDir("offline")!!.listFiles()!!.single()
        assertTrue(saved.name, saved.name.matches(Regex("\\d+-.+\\.mht")))

        Screen.tapDock(app, "下载")
        assertTrue(Screen.texts(app).contains("离线快照"))
        Screen.tapText(app, "打开 ›")
        // Reopening loads a URL ending in the saved file's name.
        assertTrue(shadowOf(Screen.webView(app)).lastLoadedUrl, shadowOf(Screen.webView(app)).lastLoadedUrl.endsWith(saved.name))
    }

    @Test
    fun withoutAWebPageThereIsNothingToSave() {
        // An ACTION_MAIN launch shows the blank page, so there is nothing to save.
        val app = Start.launch(Intent(Intent.ACTION_MAIN))
        Screen.tapDock(app, "离线")
        assertTrue(Screen.seen.contains("先打开一个网页，再把这一页存成离线快照"))
    }
}

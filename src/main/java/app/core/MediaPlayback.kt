package app.core

import kotlin.Unit
import android.content.Context

/**
 * Plays a sniffed [item] in the native player: its address becomes a player request from the
 * browser, which [ModalSheetHost.openVideo] starts.
 */
fun playMedia(context: Context, item: VideoItem) {
    ModalSheetHost.openVideo(context, BrowserLaunchRequest(item.url))
}

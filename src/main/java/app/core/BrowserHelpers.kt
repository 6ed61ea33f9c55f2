package app.core

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannoro.ui.LocalStore
import java.net.URI
import kotlin.Unit

/**
 * Helpers of the browser screen: sharing the page, resolving links found on a page, the setters of
 * the screen's state flags, and the card of one tab in the tab grid.
 */
object BrowserHelpers {
    /**
     * The callback waiting for the result of a pending request, or null. Disposing the effect that
     * set it clears it only while it is still the same callback.
     */
    @JvmField
    var pendingCallback: Function1<*, *>? = null

    /**
     * Hands [url] to the system share sheet as plain text, with [title] as the subject. A page
     * without a web address (blank or about:blank) is not shared, and when no app can take the
     * text [toast] tells so.
     */
    @JvmStatic
    fun shareLink(context: Context, url: String, title: String, toast: (String) -> Unit) {
        val link = url.trim()
        if (link.isEmpty() || link == "about:blank") {
            toast("当前没有可分享的网页")
            return
        }
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, link)
        if (title.isNotBlank()) send.putExtra(Intent.EXTRA_SUBJECT, title)
        // The chooser is started as a new task, so any context can start it.
        val started = runCatching {
            context.startActivity(Intent.createChooser(send, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        if (started.isFailure) toast("没有应用能分享这个网址")
    }

    /**
     * The absolute http(s) address of [url], which may be relative to the page at [base]. Null
     * when it cannot be resolved, or when it resolves to another scheme (blob:, data:, ...).
     */
    @JvmStatic
    fun resolveUrl(url: String, base: String?): String? {
        val raw = url.trim()
        if (raw.isEmpty()) return null
        val resolved = runCatching {
            if (base.isNullOrBlank()) URI(raw) else URI(base.trim()).let { if (it.rawAuthority != null && it.rawPath.isNullOrEmpty()) it.resolve("/") else it }.resolve(raw)
        }.getOrNull() ?: return null
        val scheme = resolved.scheme?.lowercase() ?: return null
        if (scheme != "http" && scheme != "https") return null
        return resolved.toString()
    }

    /**
     * The address a media source [raw] found on the page at [pageUrl] can be fetched from, under
     * the rule of [resolveUrl]: null for a stream with no file of its own (blob:, data:, ...).
     */
    @JvmStatic
    fun resolveMediaUrl(raw: String, pageUrl: String?): String? = resolveUrl(raw, pageUrl)

    /** Sets the screen's boolean flag [state] to [value]. */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** Sets the boolean state [state] to [value]. */
    @JvmStatic
    fun setStateFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** Clears the pending permission request held in [requestState]. */
    @JvmStatic
    fun dispatchPendingResult(requestState: MutableState<Any?>) {
        requestState.value = null
    }

    /**
     * The card of one tab in the tab grid: the tab's [title] and host, outlined when it is the
     * active tab. A tap runs [onClick]; the close mark, shown only when [canClose], runs [onClose].
     */
    @JvmStatic
    @Composable
    fun windowCard(
        tab: IndexedState,
        title: String,
        isActive: Boolean,
        canClose: Boolean,
        onClick: () -> Unit,
        onClose: () -> Unit,
    ) {
        val colors = MaterialTheme.colorScheme
        val shape = RoundedCornerShape(14.dp)
        val url = tab.state.currentUrl
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .background(colors.surface, shape)
                .border(if (isActive) 2.dp else 1.dp, if (isActive) colors.primary else colors.outlineVariant, shape)
                .clickable(onClick = onClick)
                .padding(12.dp)
        ) {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    title,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = if (isActive) FontWeight.Medium else FontWeight.Normal,
                        fontFamily = FontFamilies.sourceHanSansFamily,
                    ),
                    color = colors.onSurface,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                if (canClose) {
                    Box(
                        modifier = Modifier
                            .clickable(onClick = onClose)
                            .padding(start = 8.dp),
                    ) {
                        Text("×", fontSize = 18.sp, color = colors.onSurfaceVariant)
                    }
                }
            }
            if (url.isNotBlank() && url != "about:blank") {
                Text(
                    LocalStore.hostOf(url),
                    modifier = Modifier.padding(top = 6.dp),
                    fontSize = 12.sp,
                    color = colors.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }

    /**
     * The 窗口 sheet of the browser screen (dock `win` / `tabs`): a 新标签页 button and the grid of
     * [tabs]' open tabs, two to a row, each drawn by LazyTabItemContent kind 1 as a [windowCard]. A
     * tap on a card runs [onSelect] with the tab's window index, and its close mark (shown while more
     * than one tab is open) runs [onCloseTab] with that index. 新标签页 adds a tab, which becomes the
     * active one, and then runs [onDismiss].
     */
    @JvmStatic
    @Composable
    fun windowSheetContent(
        tabs: TabList,
        onSelect: (Any?) -> Unit,
        onDismiss: () -> Unit,
        onCloseTab: (Any?) -> Unit,
    ) {
        // Each open tab paired with its window index, as the item content reads it.
        val windows = ArrayList(tabs.tabs.mapIndexed { index, tab -> ObjectPair(index, tab) })
        val itemContent = LazyTabItemContent(windows, tabs, onSelect, onCloseTab, 1)
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    DockRegistry.findItem("win").label,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold,
                )
                TextButton(onClick = { DispatchAction(21, onDismiss, tabs).invoke() }) { Text("新标签页") }
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                items(windows.size) { index -> itemContent.invoke(this, index, currentComposer, 0) }
            }
        }
    }
}

package app.core

import android.content.Context
import android.text.format.Formatter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The status line of one downloads page row. A live engine task speaks for itself: a failed task
 * gives 下载失败, a finished one 已完成 with the file size, a paused one 已暂停 and a running one
 * 下载中 with the bytes so far out of the total (the total only once known). Without a task the
 * record's own state decides: a completed record shows its size, anything else shows the status
 * text of [config].
 */
internal fun downloadStatusText(context: Context, item: Download, config: ConfigItem, task: DownloadTask?): String {
    fun size(bytes: Long): String = Formatter.formatShortFileSize(context, bytes)
    return when {
        task != null && task.errored -> "下载失败"
        task != null && task.finished -> "已完成 · " + size(task.totalBytes.coerceAtLeast(task.downloaded))
        task != null -> {
            val progress = if (task.totalBytes > 0) size(task.downloaded) + " / " + size(task.totalBytes) else size(task.downloaded)
            (if (task.paused) "已暂停 · " else "下载中 · ") + progress
        }
        item.status == "completed" -> "已完成 · " + size(item.size)
        else -> config.status
    }
}

/**
 * One row of the downloads page: the badge of [config] (accent-coloured while the download is
 * still going, grey once [done]), the file name over [status], and at the end either ⋯, which
 * runs [onMore], or, while the page's selection mode is on ([managing]), a check box ticked when
 * the row is among the selected ones ([expanded]). A tap on the row runs [onClick]. A record a
 * system download task stands behind also shows that task's progress of [config] as a bar. Every
 * row but the [last] one ends in a divider.
 */
@Composable
internal fun DownloadRowContent(
    item: Download,
    config: ConfigItem,
    done: Boolean,
    status: String,
    last: Boolean,
    managing: Boolean,
    expanded: Boolean,
    onClick: () -> kotlin.Unit,
    onMore: () -> kotlin.Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 9f.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(28f.dp).clip(RoundedCornerShape(8f.dp))
                    .background(if (done) Color(0xFF9AA4B2) else LannoRoColors.accent),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = config.badge,
                    color = Color.White,
                    style = TextStyle(fontSize = 12f.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)
                )
            }
            Spacer(modifier = Modifier.width(10f.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.name,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = headlineStyle
                )
                Text(
                    text = status,
                    modifier = Modifier.padding(top = 1f.dp),
                    color = LannoRoColors.text3,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = smallLabelStyle
                )
                if (config.totalBytes > 0) {
                    LinearProgressIndicator(
                        progress = { (config.downloadedBytes.toFloat() / config.totalBytes).coerceIn(0f, 1f) },
                        modifier = Modifier.fillMaxWidth().padding(top = 6f.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.width(8f.dp))
            if (managing) {
                Checkbox(checked = expanded, onCheckedChange = null)
            } else {
                Text(
                    text = "⋯",
                    modifier = Modifier.clickable(onClick = onMore).padding(horizontal = 6f.dp),
                    color = LannoRoColors.text3,
                    style = TextStyle(fontSize = 16f.sp, fontFamily = AppFontFamily)
                )
            }
        }
        if (!last) {
            HorizontalDivider(thickness = 1f.dp, color = LannoRoColors.border)
        }
    }
}

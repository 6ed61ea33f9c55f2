package app.core

import kotlin.Unit
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The site identity strip under the address bar: whether the connection of [url] is secure, the
 * site ([siteInfo]) and, in incognito, a 无痕 mark.
 *
 * The `identity` setting ([identity]) decides when it shows: "always" always, "never" never, and
 * any other value (the default "auto") only while the page is not secure, so a secure page shows
 * no strip by default. Nothing shows on the blank page.
 */
@Composable
fun BrowserToolbar(url: String, secure: Boolean, identity: String, siteInfo: String, incognito: Boolean) {
    val visible = when (identity) {
        "always" -> true
        "never" -> false
        else -> !secure
    }
    if (!visible || url == "about:blank") return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            if (secure) "安全连接" else "连接不安全",
            color = if (secure) panelSubtleText() else MaterialTheme.colorScheme.error,
            fontSize = 11.sp,
            fontFamily = AppFontFamily
        )
        Text(
            siteInfo,
            modifier = Modifier.weight(1f),
            color = panelText(),
            fontSize = 11.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            fontFamily = AppFontFamily
        )
        if (incognito) {
            Text("无痕", color = panelSubtleText(), fontSize = 11.sp, fontFamily = AppFontFamily)
        }
    }
}

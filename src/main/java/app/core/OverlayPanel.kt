package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Unit

/**
 * The built-in page [page] drawn over the web view, filling the page area so the web view under it
 * takes no taps. Its top row closes the page with [onClose].
 *
 * The other arguments are what the built-in pages work with: the open tabs' addresses
 * ([tabUrls]), the current page's [currentUrl] and [title], the [settings] and [featureFlags] with
 * [onSettingChange], the account ([signedIn], [userName], [onAbout]), links opened in this or a new
 * tab ([onOpenLink], [onOpenInNewTab], [onNavigate]), the page's own actions ([onAction],
 * [onActionDefault], [onSelect], [onDismiss], [onReset]) and the current page's share, info and
 * reload. The page bodies themselves (BuiltinPageHost and the page composables it picks by the
 * page's type) are not in the tree yet, so only the frame is drawn here.
 */
@Composable
fun OverlayPanel(
    page: OverlayPage,
    tabUrls: List<String>,
    currentUrl: String,
    title: String,
    settings: Map<String, String>,
    onOpenLink: (String, Boolean) -> Unit,
    featureFlags: Map<String, Any?>,
    onSettingChange: (String) -> Unit,
    signedIn: Boolean,
    userName: String,
    onAbout: () -> Unit,
    onClose: () -> Unit,
    onAction: (String) -> Unit,
    onActionDefault: () -> Unit,
    onSelect: (String) -> Unit,
    onOpenInNewTab: (String) -> Unit,
    onNavigate: (String) -> Unit,
    onDismiss: () -> Unit,
    onReset: () -> Unit,
    onShare: () -> Unit,
    onPageInfo: () -> Unit,
    onReload: () -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(onClick = onClose) { Text("返回") }
            }
        }
    }
}

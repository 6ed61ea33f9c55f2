package app.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlin.Unit

/**
 * The built-in page [page] drawn over the web view (the BuiltinPageHost of the browser screen),
 * filling the page area so the web view under it takes no taps. The page itself is picked by
 * BuiltinPageHost from the page's type, and each page takes what it needs of the rest:
 * - the open tabs' addresses ([tabUrls]) and the current page's [currentUrl] and [title];
 * - the saved [settings] with [setSetting], and the dock [toggles] with [onToggle];
 * - [openUrls] (a list of addresses: the first loads in this tab, the others in new tabs),
 *   [openPage] (another built-in page), [onOpenInNewTab] (one address) and [toast];
 * - the account ([signedIn], [userName], [onAccount]) and [onClose], which closes this page;
 * - the browser actions the settings page offers: [onFind] (find in page), [onPinShortcut] (put
 *   the page on the home screen), [onPrint] (print or save as PDF), [onSiteDarkMode] (the site's
 *   web dark mode exemption) and [onReload], which runs when the translate extension is removed;
 *   [onSecondary] is the settings header's second action.
 */
@Composable
fun OverlayPanel(
    page: OverlayPage,
    tabUrls: List<String>,
    currentUrl: String,
    title: String,
    settings: Map<String, String>,
    setSetting: (String, String) -> Unit,
    toggles: Map<String, Any?>,
    onToggle: (String) -> Unit,
    signedIn: Boolean,
    userName: String,
    onAccount: () -> Unit,
    onClose: () -> Unit,
    openUrls: (Any?) -> Unit,
    onSecondary: () -> Unit,
    openPage: (Any?) -> Unit,
    onOpenInNewTab: (String) -> Unit,
    toast: (String) -> Unit,
    onFind: () -> Unit,
    onPrint: () -> Unit,
    onPinShortcut: () -> Unit,
    onSiteDarkMode: () -> Unit,
    onReload: () -> Unit,
) {
    val context = LocalContext.current
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        BuiltinPageHost(
            page, onClose, onOpenInNewTab, toast, currentUrl, title, openPage, context, settings, setSetting,
            ArrayList(tabUrls), openUrls, toggles, onToggle, onFind, onPinShortcut, signedIn, userName,
            onPrint, onSiteDarkMode, onAccount, onSecondary, onReload,
        ).invoke(currentComposer, 0)
    }
}

/*
 * Builds the browser screen as stacked layers, where each later child in a Box draws over the
 * earlier ones. A column holds the chrome and the content area. The chrome is a status-bar
 * backdrop on the home page, or otherwise the address bar, a load progress line and the toolbar.
 * Below it come an optional find bar and the content area. The content area layers the web view,
 * then the overlay panel or home page, the translation mask or banner, the sniffed-media chip and
 * sheet, and the address-edit scrim. Most state lives in MutableState holders owned by the caller,
 * so taps here change the caller's values and recompose the screen. The only local state is
 * remembered: the swipe drag offset, and the media list and chip flags, which are keyed on the
 * current URL.
 */
package app.core

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannoro.ui.WebViewContainer
import com.lannoro.ui.LocalStore
import com.lannoro.ui.Translate
import kotlin.Unit
import app.core.AddressBarDefaults.AddressBar

/**
 * Reads controller, settings and flags during composition and hands callbacks down to child
 * composables, adapting several of them to host calls. Apart from a few remembered values it holds
 * no state of its own.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun BrowserScreenContent(
    fullscreen: Boolean,
    isHomePage: Boolean,
    controller: BrowserController,
    settings: Map<String, String>,
    featureFlags: Map<String, Boolean>,
    host: BrowserHost,
    addressFocused: MutableState<Boolean>,
    findBarVisible: MutableState<Boolean>,
    findQuery: MutableState<String>,
    onNavigate: (String) -> Unit,
    overlayPage: OverlayPage?,
    tabs: TabManager,
    onOpenLink: (String, String) -> Unit,
    onSettingChange: (String) -> Unit,
    onOverlayAction: (Any?) -> Unit,
    onOverlaySelect: (Any?) -> Unit,
    onOverlayDismiss: () -> Unit,
    onOverlayReset: () -> Unit,
    context: Context,
    addressFocus: AddressFocus,
    accountState: MutableState<AccountInfo?>,
    aboutVisible: MutableState<Boolean>,
    scanner: UrlScanner,
    swipeMode: String,
    shortcutEditorVisible: MutableState<Boolean>,
    swipeFeedback: MutableState<Float>,
    dimmed: MutableState<Boolean>,
    toastMessage: MutableState<String?>,
    onBottomBarAction: (String) -> Unit
) {
    // The outer Box stacks the whole screen and the bottom bar. The bar is added last, so it draws
    // above everything else.
    Box(modifier = Modifier.fillMaxSize()) {
        // The inner Box holds the main column followed by the dim catcher and the toast, so those
        // two sit over the page but under the bottom bar.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                // On the home page only a backdrop of status-bar height is drawn, with no address
                // bar or toolbar. The IgnoringVisibility inset keeps that height even when the
                // status bar is hidden.
                if (isHomePage) {
                    // Status bar backdrop on the home page
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.background)
                            .windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    )
                } else {
                    // On other pages the panel colour runs under the status bar, and the inset
                    // padding pushes the address bar and toolbar below it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(panelBackground())
                            .windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    ) {
                        // Submitted input goes to the host, and focus changes are written to
                        // addressFocused, which later shows the scrim and hides the media chip.
                        AddressBar(
                            controller,
                            { input -> host.submitQuery(input) },
                            { focused -> addressFocused.value = focused },
                            Modifier
                        )
                        // The line is 2dp tall only for progress values 1 through 99. For example,
                        // 45 shows it, while 0 and 100 collapse it to 0dp.
                        val progress = controller.progress.value
                        // Thin progress line, only shown while a page is loading
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(if (progress in 1 until 100) 2.dp else 0.dp)
                                .background(MaterialTheme.colorScheme.primary)
                        )
                        // The identity setting falls back to "auto". The incognito argument is
                        // true only when the flag is present and true; a missing or false flag
                        // both give false.
                        BrowserToolbar(
                            controller.currentUrl,
                            controller.isSecure,
                            settings["identity"] ?: "auto",
                            controller.siteInfo,
                            featureFlags["incognito"] == true
                        )
                    }
                }
                // Each edit to the query stores it and re-runs findAll. The two step callbacks
                // call findNext with false and true respectively.
                if (findBarVisible.value) {
                    FindInPageBar(
                        findQuery.value,
                        controller.findActiveMatch,
                        controller.findMatchCount,
                        { query ->
                            findQuery.value = query
                            controller.findAll(query)
                        },
                        { controller.findNext(false) },
                        { controller.findNext(true) },
                        {
                            // Closing clears the highlighted matches first, then hides the bar and
                            // empties the query, so the next opening starts blank.
                            controller.clearMatches()
                            findBarVisible.value = false
                            findQuery.value = ""
                        }
                    )
                }
                // weight(1f) gives this area all the height left after the chrome and find bar.
                // Its children are layered in the order written.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // Settings are parsed with fallbacks. noimgVideo enables media only when it
                    // equals "show", and pageZoom falls back to 100 when missing or non-numeric:
                    // "125" gives 125, while "abc" gives 100.
                    val translateTo = settings["translateTo"] ?: "简体中文"
                    val showNoImageVideo = (settings["noimgVideo"] ?: "hide") == "show"
                    val pageZoom = (settings["pageZoom"] ?: "100").toIntOrNull() ?: 100
                    // The web view is composed in every case, so the page stays underneath when
                    // the overlay or home page is drawn over it.
                    WebViewContainer(
                        controller,
                        featureFlags,
                        translateTo,
                        showNoImageVideo,
                        pageZoom,
                        onNavigate,
                        Modifier.fillMaxSize()
                    )
                    // An open overlay wins over the home page; with overlayPage set, the home page
                    // is skipped even when isHomePage is true.
                    if (overlayPage != null) {
                        // Collects the current URL of each open tab, in tab order, for the panel.
                        val tabUrls = tabs.items.map { it.controller.currentUrl }
                        // The signed-in argument is false when there is no account, and the name
                        // is empty when either the account or its user is null.
                        OverlayPanel(
                            overlayPage,
                            tabUrls,
                            controller.currentUrl,
                            controller.title,
                            settings,
                            { url, inBackground -> onOpenLink(url, inBackground) },
                            featureFlags,
                            onSettingChange,
                            accountState.value?.isSignedIn == true,
                            accountState.value?.user?.name ?: "",
                            { aboutVisible.value = true },
                            { host.closeOverlay() },
                            onOverlayAction,
                            { onOverlayAction("") },
                            onOverlaySelect,
                            { url -> host.openInNewTab(url, controller, tabs) },
                            onNavigate,
                            onOverlayDismiss,
                            onOverlayReset,
                            { host.sharePage(context, controller, onNavigate) },
                            { host.openPageInfo(context, controller, onNavigate, featureFlags) },
                            { controller.reload() }
                        )
                    } else if (isHomePage) {
                        // Layers the home page, then the shortcut editor, then the swipe strip,
                        // each over the previous one.
                        Box(modifier = Modifier.fillMaxSize()) {
                            // Falls back to the default engine setting when "engine" is missing,
                            // and to "h" when shortcutSwipe is missing.
                            HomePage(
                                LocalStore.data.shortcuts,
                                tabs.tabCount(),
                                settings["engine"] ?: "百度",
                                { url -> controller.load(url) },
                                { query -> controller.search(query) },
                                { url -> host.openInNewTab(url, controller, tabs) },
                                { _, _ -> },
                                { _ -> },
                                { _, _, _ -> },
                                onNavigate,
                                { shortcutEditorVisible.value = true },
                                { scanner.scan(onNavigate) },
                                settings["shortcutSwipe"] ?: "h"
                            )
                            // The editor's close callback resets the flag that shows it.
                            if (shortcutEditorVisible.value) {
                                ShortcutEditor { shortcutEditorVisible.value = false }
                            }
                            // Any swipe mode other than "off" adds the edge strip.
                            if (swipeMode != "off") {
                                // The drag offset survives recomposition, so a gesture in progress
                                // keeps its accumulated distance.
                                val dragOffset = remember { mutableFloatStateOf(0f) }
                                // canGoBack and swipeMode are the pointerInput keys, so the
                                // gesture handler restarts whenever either one changes.
                                val canGoBack = controller.canGoBack
                                // Edge strip that takes the swipe gesture instead of the system
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.CenterEnd)
                                        .height(200.dp)
                                        .width(32.dp)
                                        .systemGestureExclusion()
                                        .pointerInput(swipeMode, canGoBack, PointerInputEventHandler {
                                            // The handler is given the remembered drag offset, the
                                            // controller and the caller's swipeFeedback holder.
                                            detectEdgeSwipe(dragOffset, controller, swipeFeedback)
                                        })
                                )
                            }
                        }
                    }
                    // Translation status is looked up only for a normal page with no overlay.
                    // Otherwise it is the empty string, which suppresses the banner.
                    val translationStatus =
                        if (!isHomePage && overlayPage == null) Translate.statusFor(controller.webView) else ""
                    // The mask uses the same conditions as the status: not the home page and no
                    // overlay open.
                    val masked = !isHomePage && overlayPage == null &&
                        Translate.firstPaintMaskedFor(controller.webView)
                    // Covers the whole content area in the background colour. It is drawn after
                    // the web view, so the page beneath is hidden.
                    if (masked) {
                        // Hide the untranslated first paint
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(MaterialTheme.colorScheme.background),
                            contentAlignment = Alignment.Center
                        ) {
                            // The pill shows only when the status equals this exact preparing
                            // message; any other status leaves the mask blank.
                            if (translationStatus == "正在准备中文页面…") {
                                Surface(
                                    shape = RoundedCornerShape(18.dp),
                                    color = MaterialTheme.colorScheme.surface,
                                    tonalElevation = 2.dp
                                ) {
                                    Text("正在准备中文页面…")
                                }
                            }
                        }
                    }
                    // The banner needs the mask to be off, so the mask and the banner never appear
                    // together.
                    if (translationStatus.isNotEmpty() && !masked) {
                        Box(modifier = Modifier.align(Alignment.TopStart)) {
                            TranslationStatusBanner(translationStatus)
                        }
                    }
                    // Sniffing is skipped while an overlay is open, and the resulting empty list
                    // hides both the chip and the sheet.
                    val sniffedMedia: List<VideoItem> =
                        if (overlayPage == null) MediaSniffer.mediaFor(controller.webView) else emptyList()
                    // Keying on the current URL resets both flags after navigation: the list
                    // closes and a dismissed chip can return on the next page.
                    val mediaListOpen = remember(controller.currentUrl) { mutableStateOf(false) }
                    val mediaChipDismissed = remember(controller.currentUrl) { mutableStateOf(false) }
                    // The chip stays hidden while the screen is dimmed, while the address bar is
                    // focused, or after it has been dismissed for this URL.
                    if (sniffedMedia.isNotEmpty() && !mediaChipDismissed.value && !dimmed.value && !addressFocused.value) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 14.dp, bottom = 78.dp)
                                .background(panelBackground().copy(alpha = 0.94f), RoundedCornerShape(20.dp))
                                .border(0.75.dp, panelText().copy(alpha = 0.22f), RoundedCornerShape(20.dp))
                                .clickable {
                                    // With one item, a tap plays it directly; with two or more,
                                    // the tap opens the list sheet.
                                    if (sniffedMedia.size == 1) {
                                        playMedia(context, sniffedMedia[0])
                                    } else {
                                        mediaListOpen.value = true
                                    }
                                }
                                .padding(horizontal = 12.dp, vertical = 7.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With three items, for example, the label shows the count 3 instead
                            // of the single-item play text.
                            Text(
                                if (sniffedMedia.size == 1) "嗅探到视频 · 播放" else "嗅探到 ${sniffedMedia.size} 个媒体",
                                color = panelText(),
                                fontSize = 12.sp,
                                fontFamily = AppFontFamily
                            )
                            // The ✕ has its own click handler, which sets only the dismiss flag.
                            // That flag is keyed on the current URL.
                            Text(
                                "✕",
                                modifier = Modifier.clickable { mediaChipDismissed.value = true },
                                color = panelSubtleText(),
                                fontSize = 12.sp
                            )
                        }
                    }
                    // The sheet also needs a non-empty list, so it disappears when sniffing
                    // returns nothing, even though mediaListOpen stays true.
                    if (mediaListOpen.value && sniffedMedia.isNotEmpty()) {
                        val title = "嗅探到的网页音视频（" + sniffedMedia.size + "）"
                        // Each entry shows the item's title and at most 80 characters of its URL,
                        // and plays that item when tapped.
                        val entries = sniffedMedia.map { item ->
                            MenuEntry(item.title, null, item.url.take(80), { playMedia(context, item) })
                        }
                        // Dismissing the sheet only clears mediaListOpen; the chip stays unless it
                        // was dismissed separately.
                        MediaSheet(title, entries, { mediaListOpen.value = false })
                    }
                    // The scrim covers only the content area, leaving the address bar usable. A
                    // tap clears address focus, and the null indication means no ripple is shown.
                    if (addressFocused.value) {
                        // Dim the page while the address bar is being edited
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(Color.Black.copy(alpha = 0.25f))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { addressFocus.clear() }
                        )
                    }
                }
            }
            // This layer has no background, so it only catches taps across the column. Any tap
            // clears dimmed, and the layer then disappears.
            if (dimmed.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { dimmed.value = false }
                )
            }
            // The toast is read once; null shows nothing, and longer messages are cut to two
            // lines.
            val toast = toastMessage.value
            if (toast != null) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 116.dp)
                ) {
                    Text(
                        toast,
                        modifier = Modifier
                            .background(Color(0xEE1C2330), RoundedCornerShape(18.dp))
                            .padding(horizontal = 16.dp, vertical = 9.dp),
                        color = Color.White,
                        maxLines = 2,
                        style = TextStyle(fontSize = 12.5.sp, fontFamily = AppFontFamily)
                    )
                }
            }
        }
        // The bar is hidden in fullscreen. It expands and fades in over 180 ms, and on exit it
        // shrinks over 180 ms while fading out over 140 ms.
        AnimatedVisibility(
            visible = !fullscreen,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = expandVertically(tween(180)) + fadeIn(tween(180)),
            exit = shrinkVertically(tween(180)) + fadeOut(tween(140))
        ) {
            // The bar receives the overlay page and the same dimmed holder used by the tap catcher
            // above.
            BrowserBottomBar(controller, featureFlags, tabs, onBottomBarAction, overlayPage, dimmed)
        }
    }
}

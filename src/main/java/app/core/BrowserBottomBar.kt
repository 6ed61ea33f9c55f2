package app.core

import kotlin.Unit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The browser's bottom bar: the [BottomDock] of the active tab's [controller], as the body of the
 * screen's bottom AnimatedVisibility (ComposeLambda8 case 0) lays it out. [expanded] is the dock's
 * expanded state, which the dock sets itself when it is swiped open or shut; while it is true the
 * screen dims the page. The dock gets the toggle states of [toggles], the number of open tabs, the
 * [onAction] handler for its button ids, and whether a built-in page ([overlayPage]) is open.
 */
@Composable
fun BrowserBottomBar(
    controller: BrowserController,
    toggles: Map<String, Boolean>,
    tabs: TabManager,
    onAction: (String) -> Unit,
    overlayPage: OverlayPage?,
    expanded: MutableState<Boolean>,
) {
    BottomDock(
        controller,
        expanded.value,
        { expanded.value = it },
        toggles,
        tabs.tabs.size,
        onAction,
        overlayPage != null
    )
}

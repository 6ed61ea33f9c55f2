package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * The background colour of the web page under the panel, as the page reported it
 * (BrowserController.pageBgColor); null while no web page is shown, which keeps the skin's colours.
 */
val LocalPageTint = compositionLocalOf<Color?> { null }

/**
 * Background of the browser's top panel (address bar, progress line and site identity strip) and
 * of the chips floating over the page: the colour of the page shown ([LocalPageTint]), so the
 * panel blends into it, else the page-header background of [LannoRoColors].
 */
@Composable
@ReadOnlyComposable
fun panelBackground(): Color = LocalPageTint.current ?: LannoRoColors.headerBackground

/** Text on [panelBackground]: white on a dark page colour, black on a light one. */
@Composable
@ReadOnlyComposable
fun panelText(): Color =
    LocalPageTint.current?.let { if (it.luminance() < 0.5f) Color.White else Color.Black } ?: LannoRoColors.headerText

/** Secondary marks on [panelBackground], such as a chip's close mark. */
@Composable
@ReadOnlyComposable
fun panelSubtleText(): Color = LocalPageTint.current?.let { panelText().copy(alpha = 0.6f) } ?: LannoRoColors.text3

package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * Background of the browser's top panel (address bar, progress line and site identity strip) and
 * of the chips floating over the page; it is the page-header background of [LannoRoColors].
 */
@Composable
@ReadOnlyComposable
fun panelBackground(): Color = LannoRoColors.headerBackground

/** Text on [panelBackground]. */
@Composable
@ReadOnlyComposable
fun panelText(): Color = LannoRoColors.headerText

/** Secondary marks on [panelBackground], such as a chip's close mark. */
@Composable
@ReadOnlyComposable
fun panelSubtleText(): Color = LannoRoColors.text3

package app.core

import androidx.compose.ui.platform.ViewConfiguration

/**
 * The touch configuration that the bottom dock provides to its content in place of the window's.
 * It answers every value from the configuration it wraps.
 */
class DockViewConfiguration(base: ViewConfiguration) : ViewConfiguration by base

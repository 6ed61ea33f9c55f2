package app.core

import kotlin.Unit
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One row of a sheet menu: its [title], an optional [icon], an optional [subtitle] under the title
 * and the [onClick] run when the row is chosen.
 */
data class MenuEntry(
    val title: String,
    val icon: ImageVector?,
    val subtitle: String?,
    val onClick: () -> Unit,
)

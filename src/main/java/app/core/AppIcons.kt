package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the Java composables show. */
object AppIcons {
    /** The icon at the top of the web page's permission dialogs: Material's filled Info. */
    @JvmStatic
    fun dialogIcon(): ImageVector = Icons.Filled.Info
}

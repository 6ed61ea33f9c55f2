package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the Java composables show. */
object AppIcons {
    /** The icon at the top of the web page's permission dialogs: Material's filled Info. */
    @JvmStatic
    fun dialogIcon(): ImageVector = Icons.Filled.Info

    private var shrinkIcon: ImageVector? = null

    /**
     * The icon of the expanded mini player's 缩小小窗 button: Material's filled FullscreenExit, four
     * corner brackets pointing inwards, built once and then reused.
     */
    @JvmStatic
    fun shrinkIcon(): ImageVector = shrinkIcon ?: materialIcon(name = "Filled.FullscreenExit") {
        materialPath {
            moveTo(5.0f, 16.0f)
            horizontalLineToRelative(3.0f)
            verticalLineToRelative(3.0f)
            horizontalLineToRelative(2.0f)
            verticalLineToRelative(-5.0f)
            horizontalLineTo(5.0f)
            verticalLineToRelative(2.0f)
            close()
            moveTo(8.0f, 8.0f)
            horizontalLineTo(5.0f)
            verticalLineToRelative(2.0f)
            horizontalLineToRelative(5.0f)
            verticalLineTo(5.0f)
            horizontalLineTo(8.0f)
            verticalLineToRelative(3.0f)
            close()
            moveTo(14.0f, 19.0f)
            horizontalLineToRelative(2.0f)
            verticalLineToRelative(-3.0f)
            horizontalLineToRelative(3.0f)
            verticalLineToRelative(-2.0f)
            horizontalLineToRelative(-5.0f)
            verticalLineToRelative(5.0f)
            close()
            moveTo(16.0f, 8.0f)
            verticalLineTo(5.0f)
            horizontalLineToRelative(-2.0f)
            verticalLineToRelative(5.0f)
            horizontalLineToRelative(5.0f)
            verticalLineTo(8.0f)
            horizontalLineToRelative(-3.0f)
            close()
        }
    }.also { shrinkIcon = it }
}

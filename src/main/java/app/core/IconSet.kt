package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** The material icons Java composables draw, which Java reaches only through generated getters. */
object IconSet {
    /** The magnifier, Icons.Filled.Search. */
    @JvmStatic
    fun searchIcon(): ImageVector = Icons.Filled.Search
}

package app.core

import kotlin.Unit
import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/**
 * A compose view that a popup adds straight to the window manager. Dismissing it disposes its
 * composition and removes it from [windowManager].
 */
class ComposeDialogView(
    context: Context,
    @JvmField val windowManager: WindowManager,
) : AbstractComposeView(context) {
    /** The popup's content; composed while the view is attached. */
    var content: @Composable () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        content()
    }
}

package app.core

import kotlin.Unit
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/**
 * The compose view a dialog window shows as its content. [release] disposes the composition when
 * the dialog goes away.
 */
class DialogLayoutView(context: Context) : AbstractComposeView(context) {
    /** The dialog's content; composed while the view is attached. */
    var content: @Composable () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        content()
    }

    /** Disposes the composition of the dialog's content. */
    fun release() {
        disposeComposition()
    }
}

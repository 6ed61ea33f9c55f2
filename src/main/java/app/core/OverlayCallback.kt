package app.core

import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState

/**
 * The back-key handler [SettingsToggleHandler] registers while an overlay is shown or holds a
 * bitmap: Back closes the overlay and drops its bitmap instead of leaving the activity. It stays
 * registered until the effect's disposable removes it.
 */
class OverlayCallback(
    @JvmField val activity: Activity,
    @JvmField val dispatcher: OnBackPressedDispatcher,
    @JvmField val visible: MutableState<Boolean>,
    @JvmField val primaryState: MutableState<Any?>,
    @JvmField val bitmapState: MutableState<Bitmap?>,
    @JvmField val secondaryState: MutableState<Any?>,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        visible.value = false
        bitmapState.value = null
    }
}

package app.core

import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.unit.LayoutDirection

/**
 * The horizontal paddings of a material3 button's content, in dp, as SpacingDefaults (the app's
 * copy of the button defaults) reads them from Java: the start ([DefaultSize]) and end
 * ([DefaultSpacing]) padding of [ButtonDefaults.ContentPadding].
 */
object ComponentDefaults {
    @JvmField
    val DefaultSize: Float = ButtonDefaults.ContentPadding.calculateLeftPadding(LayoutDirection.Ltr).value

    @JvmField
    val DefaultSpacing: Float = ButtonDefaults.ContentPadding.calculateRightPadding(LayoutDirection.Ltr).value
}

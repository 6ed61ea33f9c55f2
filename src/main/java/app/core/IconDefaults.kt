package app.core

import androidx.compose.material3.ButtonDefaults

/**
 * The icon size of material3 buttons, in dp, as SpacingDefaults (the app's copy of the button
 * defaults) reads it from Java: [ButtonDefaults.IconSize].
 */
object IconDefaults {
    @JvmField
    val size: Float = ButtonDefaults.IconSize.value
}

package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Slot contents shared by the app's text fields.
 */
object InputDefaults {
    /**
     * The placeholder of the app lock screen's password field: the plain words 访问密码, the name
     * the lock screen gives the password it asks for.
     */
    @JvmField
    val PLAIN: @Composable () -> kotlin.Unit = { Text("访问密码") }
}

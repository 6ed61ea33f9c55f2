/*
 * Holds the text layout inputs and a changed flag that Compose can observe. update compares the
 * new inputs with the stored ones and raises the flag on any difference. minSize is measured once
 * at construction from the initial style, controller and marker, and update does not measure it
 * again.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.LayoutDirection

internal class ParamState(var direction: LayoutDirection, var controller: Controller2, var marker: FontFamily.Resolver, var style: TextStyle, var payload: Any?) {
    val changed = mutableStateOf(true)

    var minSize = TextSizeUtil.measureDefaultSize(style, controller, marker)

    fun update(direction: LayoutDirection = this.direction, controller: Controller2 = this.controller, marker: FontFamily.Resolver = this.marker, style: TextStyle = this.style, payload: Any? = this.payload) {
        // If only the payload differs, just the payload is swapped and the flag set; identical
        // inputs leave the flag untouched.
        if(direction == this.direction && controller==this.controller && marker==this.marker && style==this.style) {
            if(payload!=this.payload) { this.payload = payload; changed.value = true }
            return }
        // Any other difference replaces every field, payload included, and sets the flag.
        this.direction = direction; this.controller = controller; this.marker = marker; this.style = style; this.payload = payload; this.changed.value = true
    }
}

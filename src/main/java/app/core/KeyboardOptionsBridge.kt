package app.core

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions for Java composables, which can't call its constructor: the KeyboardType and
 * ImeAction value classes mangle it.
 */
object KeyboardOptionsBridge {
    /**
     * KeyboardOptions with the keyboard type and IME action given by their library codes
     * (KeyboardType 1 Text .. 9 Decimal, ImeAction 0 None .. 7 Done). [defaultMask] has the bit
     * numbers of KeyboardOptions' own parameters: a set bit 2 or 3 leaves the keyboard type or the
     * IME action at its default.
     */
    @JvmStatic
    fun create(keyboardType: Int, imeAction: Int, defaultMask: Int): KeyboardOptions = KeyboardOptions(
        keyboardType = if (defaultMask and 4 == 0) keyboardTypeOf(keyboardType) else KeyboardType.Unspecified,
        imeAction = if (defaultMask and 8 == 0) imeActionOf(imeAction) else ImeAction.Unspecified,
    )

    private fun keyboardTypeOf(code: Int): KeyboardType = when (code) {
        1 -> KeyboardType.Text
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Unspecified
    }

    private fun imeActionOf(code: Int): ImeAction = when (code) {
        0 -> ImeAction.None
        1 -> ImeAction.Default
        2 -> ImeAction.Go
        3 -> ImeAction.Search
        4 -> ImeAction.Send
        5 -> ImeAction.Previous
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> ImeAction.Unspecified
    }
}

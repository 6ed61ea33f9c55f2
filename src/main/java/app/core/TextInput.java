package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The library's BasicTextField for a String value, as some Java composables call it: its
 * arguments less one of the enabled and readOnly flags, and a default mask with the bit numbers of
 * BasicTextField's own parameters (3 enabled, 4 readOnly, 5 textStyle, 6 keyboardOptions,
 * 7 keyboardActions, 8 singleLine, 9 maxLines, 10 minLines, 11 to 15 the rest).
 */
public final class TextInput {
    private TextInput() {
    }

    /**
     * Shows the editable value. The one flag is passed as enabled, with readOnly false; when bits 3
     * and 4 of defaultMask are set, as in the calls made, both keep BasicTextField's defaults
     * (enabled, not read-only) whatever the flag. The change flags are not passed on, so the field
     * compares its arguments itself.
     */
    public static void render(String value, Function1 onValueChange, Modifier modifier, boolean flag, TextStyle textStyle,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource,
            Brush cursorBrush, Function3 decorationBox, Composer composer, int changed, int changed1, int defaultMask) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, flag, false, textStyle, keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox,
                composer, 0, 0, defaultMask);
    }
}

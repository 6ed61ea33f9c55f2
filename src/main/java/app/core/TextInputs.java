package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Material's outlined text field for a String value, in the form the Java composables call it:
 * the arguments they pass, then the composer, three change-flag words and the default mask. The
 * default mask has the bit numbers of OutlinedTextField's own parameters (3 enabled, 4 readOnly,
 * 6 label, 7 placeholder, 8 leadingIcon, 9 to 13 the trailing icon, prefix, suffix, supporting text
 * and error flag, 14 visualTransformation, 15 keyboardOptions, 16 keyboardActions, 17 singleLine,
 * 18 maxLines, 19 minLines, 20 interactionSource, 21 shape, 22 colors), so it passes straight
 * through; a set bit keeps that parameter's default whatever was passed for it.
 */
public final class TextInputs {
    private TextInputs() {
    }

    /**
     * Shows the editable value. The parameters the callers don't pass (readOnly, the trailing
     * icon, prefix, suffix, supporting text, error flag and colours) take their defaults. The
     * change flags are not passed on, so the field compares its arguments itself.
     */
    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle,
            Function2 label, Function2 placeholder, Function2 leadingIcon, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            MutableInteractionSource interactionSource, Shape shape, Composer composer, int changed, int changed1, int changed2,
            int defaultMask) {
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, false, textStyle, label, placeholder,
                leadingIcon, null, null, null, null, false, visualTransformation, keyboardOptions, keyboardActions, singleLine,
                maxLines, minLines, interactionSource, shape, null, composer, 0, 0, 0, defaultMask);
    }
}

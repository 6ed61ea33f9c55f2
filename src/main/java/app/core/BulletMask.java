/*
 * Masks text by turning each character into the one with code 8226, so the output has the same
 * length as the input; the new AnnotatedString gets no spans, so any styling on the input is
 * dropped.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.collections.CollectionsKt;

public final class BulletMask implements VisualTransformation {
    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        char c = (char) 8226;
        String bulletStr = String.valueOf(c);
        int length = annotatedString.getText().length();
        String repeated = StringPrefixKt.repeat(length, bulletStr);
        return new TransformedText(new AnnotatedString(repeated, CollectionsKt.emptyList()), ColorDefaults.DEFAULT);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two instances are equal, so hashCode returns a fixed value to stay consistent with
        // equals.
        return this == obj || obj instanceof BulletMask;
    }

    @Override
    public final int hashCode() {
        return 8226;
    }
}

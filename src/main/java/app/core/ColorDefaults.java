/*
 * Holds the identity OffsetMapping, which maps each text offset to itself.
 */
package app.core;

import androidx.compose.ui.text.input.OffsetMapping;

public final class ColorDefaults {
    public static final OffsetMapping DEFAULT = OffsetMapping.Companion.getIdentity();
}

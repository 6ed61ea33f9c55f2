package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Icons built on first use and kept for the life of the process.
 */
public final class BodyKt {
    /**
     * The Filled.Add icon (a plus), or null until the first composition that draws it builds and
     * stores it here.
     */
    public static ImageVector cachedAddIcon;

    private BodyKt() {
    }

    /**
     * The label of a dialog button: text in the given packed colour, set in the app font at 13 sp,
     * the same style the other dialog button labels build. The lowest change bits of changed belong
     * to text and are passed on to Text.
     */
    public static void buttonText(String text, long color, Composer composer, int changed) {
        TextStyle style = TextStyles.create(0L, TextUnitKt.getSp(13), null, FontFamilies.sourceHanSansFamily, 0L, 0, 0L, 16777181);
        MaterialTextComposables.Text(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, changed & 14, 0, 131066);
    }
}

package app.core;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;

/** Text pieces the Java dialog lambdas share. */
public final class TextBlocks {
    private TextBlocks() {
    }

    /**
     * Shows text as a dialog title: one Text in the theme's headlineSmall style, the style Material
     * gives an AlertDialog title. changed is the caller's change mask; the text is a constant, so it
     * never forces a recomposition of its own.
     */
    public static void dialogTitle(Composer composer, int changed, String text) {
        Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
        MaterialTextComposables.Text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography.getHeadlineSmall(), composer, 0, 0, 131070);
    }
}

/*
 * Compose content lambda for password dialog titles. Kind 0 draws the entry's host; any other kind
 * draws an add or edit heading, depending on whether an entry was supplied. Both paths build a
 * medium-weight 15 sp text style in the sourceHanSansFamily font and color it with the theme's
 * onSurface. Both also skip their body when the composer reports nothing changed.
 */
package app.core;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.ColorScheme;

public final class PasswordDialogLambda implements Function2 {
    /**
     * Selects the branch: only 0 is special-cased, and every other value takes the edit-dialog
     * path.
     */
    public final int kind;
    /**
     * Must be non-null for kind 0, whose host field is read; the other kind accepts null.
     */
    public final VaultEntry entry;

    public PasswordDialogLambda(VaultEntry entry, int kind) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer;
                    composer = (Composer)p1;
                    final int changed = (Integer)p2;
                    // Compose skip check: when the low two bits of changed equal 2, the parameters
                    // are unchanged. If the composer also allows skipping, skipToGroupEnd replaces
                    // the body.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt2.isTraceInProgress()) {
                            // Trace start and end calls run only while tracing is active and must
                            // stay paired; the inner pair around the theme lookup nests inside
                            // this one.
                            ComposerKt2.traceEventStart(1111864733, changed, -1, "com.lannoro.ui.PasswordDetailDialog.<anonymous> (PagePassword.kt:435)");
                        }

                        final VaultEntry vaultEntry = this.entry;
                        final int fontSize = 15;
                        final FontWeight textAlign = FontWeight.Companion.getMedium();

                        final TextStyle textStyle = TextStyles.create(0L, TextUnitKt.getSp(fontSize), textAlign, FontFamilies.sourceHanSansFamily, 0L, 0, 0L, 16777177);
                        int index = 0;

                        if (ComposerKt2.isTraceInProgress()) {
                            ComposerKt2.traceEventStart(-561618718, index, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                        }

                        // Reading the color scheme composition local ties this content to the
                        // theme, so it recomposes when the scheme changes.
                        final ColorScheme colorScheme = (ColorScheme)composer.consume(LocalColorSchemeHolder.LOCAL_COLOR_SCHEME);

                        if (ComposerKt2.isTraceInProgress()) {
                            ComposerKt2.traceEventEnd();
                        }

                        final long textColor = ColorSchemeColors.onSurface(colorScheme);
                        // index is reused here to carry the last Text argument, not a position.
                        index = 131066;

                        MaterialTextComposables.Text(vaultEntry.host, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, index);

                        if (ComposerKt2.isTraceInProgress()) {
                            ComposerKt2.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }

                    // Unit is returned whether the body ran or was skipped.
                    Unit value = Unit.INSTANCE;
                    return value;
                }
            default:
                {
                    Composer composer;
                    composer = (Composer)p1;
                    final int changed = (Integer)p2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt2.isTraceInProgress()) {
                            ComposerKt2.traceEventStart(-95682866, changed, -1, "com.lannoro.ui.PasswordEditDialog.<anonymous> (PagePassword.kt:604)");
                        }

                        // A null entry means a new password is being added; otherwise an existing
                        // one is being edited.
                        final String string = (this.entry == null) ? "新增密码" : "编辑密码";
                        final int fontSize = 15;
                        final FontWeight textAlign = FontWeight.Companion.getMedium();

                        final TextStyle textStyle = TextStyles.create(0L, TextUnitKt.getSp(fontSize), textAlign, FontFamilies.sourceHanSansFamily, 0L, 0, 0L, 16777177);

                        final int traceKey = 0;

                        if (ComposerKt2.isTraceInProgress()) {
                            ComposerKt2.traceEventStart(-561618718, traceKey, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                        }

                        final ColorScheme colorScheme = (ColorScheme)composer.consume(LocalColorSchemeHolder.LOCAL_COLOR_SCHEME);

                        if (ComposerKt2.isTraceInProgress()) {
                            ComposerKt2.traceEventEnd();
                        }

                        long textColor = ColorSchemeColors.onSurface(colorScheme);
                        int defaultsMask = 131066;

                        // Same Text call shape as kind 0, with the chosen heading in place of the
                        // host.
                        MaterialTextComposables.Text(string, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, defaultsMask);

                        if (ComposerKt2.isTraceInProgress()) {
                            ComposerKt2.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }

                    Unit value2 = Unit.INSTANCE;
                    return value2;
                }
        }
    }

}

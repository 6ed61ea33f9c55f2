/*
 * Column-scope composable content whose kind field picks one of two bodies. Kind 0 shows an
 * empty-list message that depends on whether the text held in valueState is blank. Any other kind
 * shows a settings row asking the user to set an access password. Both branches run their body
 * only when the composer says the group must execute, otherwise skip to the end of the group, and
 * both return Unit. valueState is read as a String in the first branch and handed to the
 * remembered click handler in the second.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import kotlin.text.StringsKt;

public final class ComposableSlot implements Function3 {
    public final int kind;
    public final MutableState valueState;

    public ComposableSlot(MutableState valueState, int kind) {
        this.kind = kind;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ColumnScope receiver = (ColumnScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                CommonUtils.checkNotNullParameter(receiver, "$this$CenterState");
                // The body runs unless the change bits masked by 0x11 equal exactly 16, in which
                // case skipToGroupEnd below reuses the previous output.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(
                                182847172, changed, -1, "com.lannoro.ui.LocalVideosPage.<anonymous>.<anonymous> (PageLocalVideos.kt:476)");
                    }
                    // A blank string, such as "" or "  ", gives the message that no accessible
                    // videos were found; any other text gives the message that no videos match.
                    String text = StringsKt.isBlank((String) this.valueState.getValue())
                            ? "未发现可访问的视频"
                            : "没有匹配的视频";
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(
                                -561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                    }
                    // The text colour is the onSurface colour of the colour scheme read from the
                    // composition, so it follows the current theme.
                    ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                    MaterialTextComposables.Text(text, null, ColorSchemeColors.onSurface(colorScheme), 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ColumnScope receiver2 = (ColumnScope) receiverArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                CommonUtils.checkNotNullParameter(receiver2, "$this$GroupCard");
                if (composer2.shouldExecute((changed2 & 0x11) != 16, changed2 & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(
                                633597393, changed2, -1, "com.lannoro.ui.PasswordVaultPage.<anonymous>.<anonymous> (PagePassword.kt:190)");
                    }
                    // Empty is returned only while nothing has been remembered in this slot yet,
                    // so the handler is created once and the same instance is reused on later
                    // recompositions.
                    Object onClick = composer2.rememberedValue();
                    if (onClick == Composer.Companion.getEmpty()) {
                        onClick = new CancelFactory(valueState, 23);
                        composer2.updateRememberedValue(onClick);
                    }
                    // The title asks for an access password first, the subtitle says that viewing
                    // or copying passwords must pass this check of 4 to 6 digits, and the action
                    // label reads Set.
                    BuiltinPageKt.settingRow(
                            "先设一个访问密码", "查看或复制密码前要过这一道（4~6 位数字）",
                            "设置 ›", true,
                            false, (Function0) onClick, composer2, 1576374, 48);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

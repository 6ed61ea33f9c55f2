/*
 * Renders the body of a grouped settings card as a Compose function of the column scope, the
 * composer and a changed-bit word. The mode set at construction picks one of two setting rows.
 * Each branch checks whether the composer needs to run and optionally brackets its work with trace
 * events. It then remembers a click runner keyed on the stored callback, emits one row through
 * BuiltinPageKt.settingRow and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;

public final class AboutGroupCardContent implements Function3 {
    /**
     * Selects the branch in invoke: 0 gives the first row, and any other value gives the second.
     */
    public final int mode;
    /**
     * Wrapped by the remembered click runner; when composer.changed reports it differs from the
     * last composition, a new runner is built.
     */
    public final Function1 onClick;

    public AboutGroupCardContent(final int mode, final Function1 onClick) {
        this.mode = mode;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.mode) {
            case 0: {
                ColumnScope scope = (ColumnScope)o;
                Composer composer = (Composer)o2;
                int changed = (int)o3;
                Intrinsics.checkNotNullParameter(scope, "$this$GroupCard");
                // The body runs only when the composer asks for it; otherwise skipToGroupEnd keeps
                // the previous output. Example: changed = 0x10 gives (0x10 & 0x11) == 0x10, so the
                // first argument is false, while changed = 0x11 makes it true.
                if (!composer.shouldExecute((changed & 0x11) != 0x10, changed & 0x1)) {
                    composer.skipToGroupEnd();
                }
                else {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1143271898, changed, -1, "com.lannoro.ui.AboutPage.<anonymous>.<anonymous> (PageSettings.kt:1199)");
                    }
                    final Function1 click = this.onClick;
                    final boolean clickChanged = composer.changed(click);
                    Object rememberedValue = composer.rememberedValue();
                    // A new runner is built only when the callback changed or the slot is still
                    // empty, so later recompositions pass settingRow the same instance.
                    if (clickChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ClickActionRunner(1, click);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Emits the row with fixed title, subtitle and trailing text; the integer
                    // arguments go to settingRow unchanged.
                    BuiltinPageKt.settingRow("\u6253\u5f00\u793a\u4f8b\u516c\u53f8\u5b98\u7f51", "\u767b\u5f55 / \u6ce8\u518c / \u6ce8\u9500\u8d26\u53f7\u90fd\u5728\u5b98\u7f51\u5b8c\u6210", "\u203a", true, false, (Function0)rememberedValue, composer, 3510, 48);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Reached for every mode except 0. It mirrors case 0 but uses its own trace key,
            // runner mode and row texts.
            default: {
                ColumnScope scope2 = (ColumnScope)o;
                Composer composer2 = (Composer)o2;
                int changed2 = (int)o3;
                Intrinsics.checkNotNullParameter(scope2, "$this$GroupCard");
                if (!composer2.shouldExecute((changed2 & 0x11) != 0x10, changed2 & 0x1)) {
                    composer2.skipToGroupEnd();
                }
                else {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(63750799, changed2, -1, "com.lannoro.ui.SettingsPage.<anonymous>.<anonymous> (PageSettings.kt:835)");
                    }
                    final Function1 click2 = this.onClick;
                    final boolean clickChanged2 = composer2.changed(click2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (clickChanged2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ClickActionRunner(0, click2);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    BuiltinPageKt.settingRow("\u5173\u4e8e\u4e0e\u66f4\u65b0", "\u7248\u672c\u4fe1\u606f\u3001\u68c0\u67e5\u66f4\u65b0\u3001\u5f00\u6e90\u8bb8\u53ef\u4e0e\u9690\u79c1\u8bf4\u660e", "v0.1.50 \u203a", true, false, (Function0)rememberedValue2, composer2, 3126, 48);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Renders a set of small Compose UI fragments from one Function3, choosing which fragment to draw
 * by the int stored at construction. Most fragments are button labels; the others are a content
 * pass-through, a menu divider, an icon-and-label row, an empty body and a progress indicator.
 * Each call receives a receiver scope or content lambda, the Composer and a boxed Integer of
 * change flags, and uses the flags to decide whether to draw or to skip the group. Trace start and
 * end calls bracket each body, but only while a trace is being captured. The static lambda1 shares
 * one instance for index 17, and index 20 keeps a built icon in a static cache that later calls
 * reuse.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * One class serves twenty-nine numbered bodies plus a default, so each distinct fragment is an
 * instance with a different index, not a separate class.
 */
public final class ComposableLambdas implements Function3 {
    /**
     * Read by invoke to pick the branch. Values 0 to 28 select their own case; any other value,
     * negative ones included, falls through to the default branch, which draws 删除.
     */
    public final int lambdaIndex;

    /**
     * The index is stored without a range check, so an out-of-range value is not rejected here and
     * reaches the default branch at draw time.
     */
    public ComposableLambdas(int lambdaIndex) { this.lambdaIndex = lambdaIndex; }

    /**
     * The home page dialog's 取消 button text (body 17), created once when the class loads. Its
     * int is the lambda's fixed runtime key; false creates it untracked.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1 =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1709744544, false, new ComposableLambdas(17));

    /**
     * p1 is the receiver scope (RowScope, ColumnScope or MenuColors) or a content Function2, p2
     * the Composer, and p3 a boxed Integer of change flags. Each branch casts these itself, so a
     * wrong argument type throws ClassCastException, and a null p3 throws NullPointerException on
     * unboxing.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int idx = this.lambdaIndex;
        // Modifier.Companion is the empty modifier chain; cases 16 and 20 build their modifiers
        // starting from it.
        Modifier.Companion modifier = Modifier.Companion;
        // Every branch returns this same Unit instance; the drawing happens as calls on the
        // Composer, not through the return value.
        Unit unit = Unit.INSTANCE;
        // Every branch follows the same frame: cast the arguments, null-check the receiver, ask
        // the Composer whether to run, then either draw between trace markers or call
        // skipToGroupEnd.
        switch(idx) {
            // Draws the label 确定 at 13 sp in the shared font family, coloured by
            // BookmarkExporter.contentColor.
            case 0: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                // Throws NullPointerException naming $this$TextButton if the receiver is null;
                // past this check the scope is not used in this body.
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                // Bits 0x10 and 0x1 decide the first argument, which is false only when $dirty &
                // 0x11 equals 16. For example, $dirty = 16 gives 16, so the result is false and
                // the Composer may skip. $dirty = 17 gives 17, so the result is true and the body
                // must run. The low bit goes in as the second argument.
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        // Opens a named trace section only while a system trace is being captured;
                        // the first int is this body's key, and $dirty is logged with it.
                        ComposeTraceKt.traceEventStart(710381725, $dirty, -1, "com.lannoro.ui.InputDialog.<anonymous>.<anonymous> (BuiltinPage.kt:1124)");
                    }
                    // The font family comes from a static holder; the same family is used by every
                    // 13 sp label in this class.
                    FontFamily sourceHanSansFamily = FontFamilies.sourceHanSansFamily;

                    // Builds a 13 sp style in that family; the other arguments are zero or null,
                    // with 0xFFFFDD as the trailing int passed to TextStyles.create.
                    TextStyle style = TextStyles.create(0L, TextUnitKt.getSp(13), null, sourceHanSansFamily, 0L, 0, 0L, 0xFFFFDD);
                    // Passes 0 as the changed-flags argument, where case 28, otherwise built the
                    // same way, passes 0x6.
                    MaterialTextComposables.Text("确定", null, BookmarkExporter.contentColor($composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, $composer, 0x0, 0, 0x1FFFA);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        // Closes the section opened above. Start and end must pair, so a return
                        // added between them would leave a trace section open.
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    // When the body is skipped, the Composer must still move past this group's
                    // stored slots. Without this call, the slot table would be misaligned for the
                    // rest of the parent.
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 退出账号 inside an OutlinedButton scope, with default colour and style.
            case 1: {
                RowScope OutlinedButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1392036583, $dirty, -1, "com.lannoro.ui.ComposableSingletons$AccountDialogKt.lambda$1392036583.<anonymous> (AccountDialog.kt:537)");
                    }
                    // A null style and zero colours leave the text's look to the defaults resolved
                    // inside MaterialTextComposables.Text.
                    MaterialTextComposables.Text("退出账号", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same frame as case 1, drawing the label 关闭 instead.
            case 2: {
                RowScope OutlinedButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-968194096, $dirty, -1, "com.lannoro.ui.ComposableSingletons$AccountDialogKt.lambda$-968194096.<anonymous> (AccountDialog.kt:546)");
                    }
                    MaterialTextComposables.Text("关闭", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws a single × glyph sized by the theme's titleLarge text style.
            case 3: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(2039387565, $dirty, -1, "com.lannoro.ui.ComposableSingletons$AccountDialogKt.lambda$2039387565.<anonymous> (AccountDialog.kt:567)");
                    }
                    if (ComposeTraceKt.isTraceInProgress()) {
                        // This inner trace pair brackets only the typography lookup and sits
                        // inside the section opened just above, so its end must come before the
                        // outer end.
                        ComposeTraceKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    // Reading the typography through consume ties this group to that composition
                    // local, so a theme that supplies different typography recomposes this label.
                    Typography typography = (Typography) $composer.consume(TypographyKt.getLocalTypography());
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                    MaterialTextComposables.Text(
                            "×",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            typography.getTitleLarge(),
                            $composer,
                            0x6,
                            0,
                            0x1FFFE
                    );
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 收起 with default colour and style.
            case 4: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(506486554, $dirty, -1, "com.lannoro.ui.ComposableSingletons$AccountDialogKt.lambda$506486554.<anonymous> (AccountDialog.kt:695)");
                    }
                    MaterialTextComposables.Text("收起", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 去官网注册 in the theme's bodySmall style, looked up the same way as in case 3.
            case 5: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-610406403, $dirty, -1, "com.lannoro.ui.ComposableSingletons$AccountDialogKt.lambda$-610406403.<anonymous> (AccountDialog.kt:439)");
                    }
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    // Same typography read as case 3; this branch then takes bodySmall rather than
                    // titleLarge from the result.
                    Typography typography = (Typography) $composer.consume(TypographyKt.getLocalTypography());
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                    MaterialTextComposables.Text("去官网注册", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography.getBodySmall(), $composer, 0x6, 0, 0x1FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 打开个人中心 inside a filled Button scope.
            case 6: {
                RowScope Button = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1584745129, $dirty, -1, "com.lannoro.ui.ComposableSingletons$AccountDialogKt.lambda$1584745129.<anonymous> (AccountDialog.kt:527)");
                    }
                    MaterialTextComposables.Text("打开个人中心", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 取消 at 13 sp in the shared family, coloured by the theme's third text colour.
            case 7: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-405942777, $dirty, -1, "com.lannoro.ui.ComposableSingletons$AppLockKt.lambda$-405942777.<anonymous> (AppLock.kt:327)");
                    }

                    FontFamily sourceHanSansFamily = FontFamilies.sourceHanSansFamily;

                    TextStyle style = TextStyles.create(0L, TextUnitKt.getSp(13), null, sourceHanSansFamily, 0L, 0, 0L, 0xFFFFDD);

                    // text3 colour of the current theme
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    // The Boolean held by darkThemeLocal picks one of two stored colour longs:
                    // true gives darkText3 and false gives lightText3. Reading it through consume
                    // also makes a theme switch recompose this label.
                    long text3 = ((Boolean) $composer.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? LannoRoColors.darkText3 : LannoRoColors.lightText3;
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }

                    // Colour, style and flags here match cases 13, 14 and 15, so a change to this
                    // label's look has to be repeated in each of those copies.
                    MaterialTextComposables.Text("取消", null, text3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, $composer, 0x6, 0, 0x1FFFA);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Runs a content lambda unchanged, adding only change tracking and trace markers;
            // cases 9, 10 and 11 repeat this with different trace keys.
            case 8: {
                Function2 $content = (Function2)p1;
                Composer $composer = (Composer)p2;
                int $changed = ((Integer)p3) ;
                int $dirty$iv = $changed;
                // When the 6 mask is clear, the caller did not say whether $content changed, so
                // the Composer compares the instance and ORs in 4 (changed) or 2 (same). For
                // example, $changed = 0 with a new lambda gives 4, and with the same lambda gives
                // 2.
                if (($changed & 6) == 0) {
                    $dirty$iv = ($changed | ($composer.changedInstance($content) ? 4 : 2));
                }
                // This skip test uses mask 19. $dirty$iv = 18 (16 plus the 'same' bit 2) gives 18
                // & 19 = 18, so the group may be skipped. $dirty$iv = 4 gives 4, so the content
                // runs.
                if ($composer.shouldExecute(($dirty$iv & 19) != 18, $dirty$iv & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(759698998, $dirty$iv, -1, "androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt.lambda$759698998.<anonymous> (BasicTextField.kt:775)");
                    }
                    // Forwards only the bits under mask 14, so the content receives just its own
                    // parameter's state; for example, 18 & 14 = 2.
                    $content.invoke($composer, $dirty$iv & 14);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same pass-through as case 8, differing only in its trace key.
            case 9: {
                Function2 $content = (Function2)p1;
                Composer $composer = (Composer)p2;
                int $changed = ((Integer)p3) ;
                int $dirty$iv = $changed;
                if (($changed & 6) == 0) {
                    $dirty$iv = ($changed | ($composer.changedInstance($content) ? 4 : 2));
                }
                if ($composer.shouldExecute(($dirty$iv & 19) != 18, $dirty$iv & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(486633673, $dirty$iv, -1, "androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt.lambda$486633673.<anonymous> (BasicTextField.kt:932)");
                    }
                    $content.invoke($composer, $dirty$iv & 14);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same pass-through as case 8, differing only in its trace key.
            case 10: {
                Function2 $content = (Function2)p1;
                Composer $composer = (Composer)p2;
                int $changed = ((Integer)p3) ;
                int $dirty$iv = $changed;
                if (($changed & 6) == 0) {
                    $dirty$iv = ($changed | ($composer.changedInstance($content) ? 4 : 2));
                }
                if ($composer.shouldExecute(($dirty$iv & 19) != 18, $dirty$iv & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(444370233, $dirty$iv, -1, "androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt.lambda$444370233.<anonymous> (BasicTextField.kt:976)");
                    }
                    $content.invoke($composer, $dirty$iv & 14);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same pass-through as case 8, differing only in its trace key.
            case 11: {
                Function2 $content = (Function2)p1;
                Composer $composer = (Composer)p2;
                int $changed = ((Integer)p3) ;
                int $dirty$iv = $changed;
                if (($changed & 6) == 0) {
                    $dirty$iv = ($changed | ($composer.changedInstance($content) ? 4 : 2));
                }
                if ($composer.shouldExecute(($dirty$iv & 19) != 18, $dirty$iv & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-665310900, $dirty$iv, -1, "androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt.lambda$-665310900.<anonymous> (BasicTextField.kt:1016)");
                    }
                    $content.invoke($composer, $dirty$iv & 14);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws nothing in its ColumnScope: when the body runs, only the trace start and end
            // calls execute, and the group stays empty.
            case 12: {
                ColumnScope $this$CenterState = (ColumnScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                // Unlike the ColumnScope check in case 26, this one reports a null receiver under
                // the name <this>.
                Intrinsics.checkNotNullParameter($this$CenterState, "<this>");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(356928753, $dirty, -1, "com.lannoro.ui.ComposableSingletons$BuiltinPageKt.lambda$356928753.<anonymous> (BuiltinPage.kt:879)");
                    }
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same themed 取消 label as case 7, built the same way, with only its trace key
            // different.
            case 13: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1342876571, $dirty, -1, "com.lannoro.ui.ComposableSingletons$BuiltinPageKt.lambda$1342876571.<anonymous> (BuiltinPage.kt:970)");
                    }

                    FontFamily sourceHanSansFamily = FontFamilies.sourceHanSansFamily;

                    TextStyle style = TextStyles.create(0L, TextUnitKt.getSp(13), null, sourceHanSansFamily, 0L, 0, 0L, 0xFFFFDD);

                    // text3 colour of the current theme
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    // The same dark-or-light choice as in case 7, read again from darkThemeLocal
                    // for this group.
                    long text3 = ((Boolean) $composer.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? LannoRoColors.darkText3 : LannoRoColors.lightText3;
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }

                    MaterialTextComposables.Text("取消", null, text3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, $composer, 0x6, 0, 0x1FFFA);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Another copy of the themed 取消 label; it differs from cases 7 and 13 only in its
            // trace key.
            case 14: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(652217713, $dirty, -1, "com.lannoro.ui.ComposableSingletons$BuiltinPageKt.lambda$652217713.<anonymous> (BuiltinPage.kt:1070)");
                    }

                    FontFamily sourceHanSansFamily = FontFamilies.sourceHanSansFamily;

                    TextStyle style = TextStyles.create(0L, TextUnitKt.getSp(13), null, sourceHanSansFamily, 0L, 0, 0L, 0xFFFFDD);

                    // text3 colour of the current theme
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    long text3 = ((Boolean) $composer.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? LannoRoColors.darkText3 : LannoRoColors.lightText3;
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }

                    MaterialTextComposables.Text("取消", null, text3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, $composer, 0x6, 0, 0x1FFFA);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // A fourth copy of the themed 取消 label, again differing only in its trace key.
            case 15: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1385541851, $dirty, -1, "com.lannoro.ui.ComposableSingletons$BuiltinPageKt.lambda$1385541851.<anonymous> (BuiltinPage.kt:1133)");
                    }

                    FontFamily sourceHanSansFamily = FontFamilies.sourceHanSansFamily;

                    TextStyle style = TextStyles.create(0L, TextUnitKt.getSp(13), null, sourceHanSansFamily, 0L, 0, 0L, 0xFFFFDD);

                    // text3 colour of the current theme
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    long text3 = ((Boolean) $composer.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? LannoRoColors.darkText3 : LannoRoColors.lightText3;
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }

                    MaterialTextComposables.Text("取消", null, text3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, $composer, 0x6, 0, 0x1FFFA);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws a thin full-width divider for a dropdown menu, painted in the backgroundColor
            // of the MenuColors receiver.
            case 16: {
                MenuColors $this$DropdownMenuItem = (MenuColors)p1;
                Composer $composer = (Composer)p2;
                int $changed = ((Integer)p3) ;
                int $dirty$iv = $changed;
                if (($changed & 6) == 0) {
                    // Uses changed, an equality comparison, rather than changedInstance as in
                    // cases 8 to 11, so a new but equal MenuColors still sets the 'same' bit 2 and
                    // lets the divider skip.
                    $dirty$iv = ($changed | ($composer.changed($this$DropdownMenuItem) ? 4 : 2));
                }
                if ($composer.shouldExecute(($dirty$iv & 19) != 18, $dirty$iv & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1455401925, $dirty$iv, -1, "androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt.lambda$-1455401925.<anonymous> (ContextMenuUi.kt:305)");
                    }

                    // The chain is built inside out: padding with MenuDimens.dividerPadding comes
                    // first, then fillMaxWidth at fraction 1.0f (all available width), then the
                    // dividerHeight, then the background. Because the background follows the
                    // padding, it fills only the inner bar, not the padded space around it.
                    Modifier backgroundAndContentColor = ModifierBridges.background(

                            ModifierBridges.height(
                                    SizeKt.fillMaxWidth(
                                            ModifierBridges.padding(
                                                    modifier,
                                                    0.0f,
                                                    MenuDimens.dividerPadding,
                                                    1
                                            ),
                                       1.0f
                                    ),
                                    MenuDimens.dividerHeight
                            ),
                            $this$DropdownMenuItem.backgroundColor,
                            RectangleShapeKt.getRectangleShape()
                    );

                    // The modifier is handed to LayoutBoxes.boxLayout with no content argument, so
                    // what appears is the area the modifier paints.
                    LayoutBoxes.boxLayout(backgroundAndContentColor, $composer, 0);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 取消 with default colour and style; the static lambda1 wraps an instance of this
            // branch.
            case 17: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        // This trace key is the same int that lambda1 passes to
                        // composableLambdaInstance.
                        ComposeTraceKt.traceEventStart(1709744544, $dirty, -1, "com.lannoro.ui.ComposableSingletons$HomePageKt.lambda$1709744544.<anonymous> (HomePage.kt:305)");
                    }
                    MaterialTextComposables.Text("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 退出 with default colour and style.
            case 18: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(844949073, $dirty, -1, "com.lannoro.ComposableSingletons$MainActivityKt.lambda$844949073.<anonymous> (MainActivity.kt:2186)");
                    }
                    MaterialTextComposables.Text("退出", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 管理标签组 with default colour and style.
            case 19: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(549791627, $dirty, -1, "com.lannoro.ComposableSingletons$MainActivityKt.lambda$549791627.<anonymous> (MainActivity.kt:3076)");
                    }
                    MaterialTextComposables.Text("管理标签组", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws an add icon, then a Spacer, then the label 新建, inside a filled Button scope.
            case 20: {
                RowScope Button = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1066403872, $dirty, -1, "com.lannoro.ComposableSingletons$MainActivityKt.lambda$1066403872.<anonymous> (MainActivity.kt:3556)");
                    }
                    // The first call finds the static cache null and builds the icon. Every later
                    // call reuses the stored ImageVector, so edits to the path below appear only
                    // once the cache is empty again.
                    ImageVector addIcon = BodyKt.cachedAddIcon;

                    // build the "add" icon once and cache it
                    if (addIcon == null)
                    {
                        // All four size arguments are 24, so path coordinates run from 0 to 24 on
                        // both axes.
                        ImageVector.Builder builder = ImageVectorPaths.builder("Filled.Add",
                                24.0f, 24.0f,
                                24.0f, 24.0f,
                                false);

                        int pathFillType = VectorDefaults.defaultFillType;
                        // The path fill is one solid colour built from an ARGB long with full
                        // alpha.
                        SolidColor iconPathBuilder = SolidColors.solidColor(ColorKt.Color(0xFF000000L));

                        // The path traces a plus sign through (19,13), (13,13), (13,19), (11,19),
                        // (11,13), (5,13), (5,11), (11,11), (11,5), (13,5), (13,11), (19,11), back
                        // to (19,13). Each bar is 2 units thick and spans 5 to 19.
                        PathBuilder pathBuilder = new PathBuilder();

// add Path #0
                        pathBuilder.moveTo(19.0f, 13.0f);
                        pathBuilder.horizontalLineToRelative(-6.0f);
                        pathBuilder.verticalLineToRelative(6.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(-6.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.verticalLineTo(5.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(6.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        // close joins the last point to the start; the final relative step already
                        // lands on (19,13), so the shape ends exactly where it began.
                        pathBuilder.close();

                        // Adds the node list to the builder with the solid fill before build turns
                        // it into the ImageVector.
                        ImageVectorPaths.addPath(builder, pathBuilder.getNodes(), iconPathBuilder);
                        addIcon = builder.build();
                        // Stores the result where the null test above reads it, so the path steps
                        // run only while that field is null.
                        BodyKt.cachedAddIcon = addIcon;
                    }
                    // Draws the cached icon with a null second argument and
                    // ModifierBridges.padding(modifier, 18); its flags are 0x1B0 and 0x8.
                    UiBridges.icon(addIcon, null, ModifierBridges.padding(modifier, 18), 0L, $composer, 0x1B0, 0x8);
                    // A Spacer sized with ModifierBridges.height(modifier, 0x6) sits between the
                    // icon and the label.
                    SpacerKt.Spacer(ModifierBridges.height(modifier, 0x6), $composer, 0x6);
                    MaterialTextComposables.Text("新建", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 取消 with default colour and style; it looks the same as case 17 but has its own
            // trace key.
            case 21: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-924522541, $dirty, -1, "com.lannoro.ComposableSingletons$MainActivityKt.lambda$-924522541.<anonymous> (MainActivity.kt:2189)");
                    }
                    MaterialTextComposables.Text("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 立即安装 with default colour and style.
            case 22: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1662523250, $dirty, -1, "com.lannoro.ComposableSingletons$MainActivityKt.lambda$-1662523250.<anonymous> (MainActivity.kt:2213)");
                    }
                    MaterialTextComposables.Text("立即安装", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 稍后 with default colour and style.
            case 23: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(907601808, $dirty, -1, "com.lannoro.ComposableSingletons$MainActivityKt.lambda$907601808.<anonymous> (MainActivity.kt:2220)");
                    }
                    MaterialTextComposables.Text("稍后", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 去下载页 with default colour and style.
            case 24: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1989560852, $dirty, -1, "com.lannoro.ComposableSingletons$MainActivityKt.lambda$1989560852.<anonymous> (MainActivity.kt:2248)");
                    }
                    MaterialTextComposables.Text("去下载页", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 新建标签组 inside a filled Button scope.
            case 25: {
                RowScope Button = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1877522942, $dirty, -1, "com.lannoro.ComposableSingletons$MainActivityKt.lambda$1877522942.<anonymous> (MainActivity.kt:3069)");
                    }
                    MaterialTextComposables.Text("新建标签组", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shows a circular progress indicator inside a ColumnScope.
            case 26: {
                ColumnScope $this$CenterState = (ColumnScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter($this$CenterState, "$this$CenterState");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(590186684, $dirty, -1, "com.lannoro.ui.ComposableSingletons$PageLocalVideosKt.lambda$590186684.<anonymous> (PageLocalVideos.kt:470)");
                    }
                    // The six leading arguments are all zero or null, so the indicator's look is
                    // whatever UiBridges.circular chooses for them.
                    UiBridges.circular(null, 0L, 0.0f, 0L, 0, 0.0f, $composer, 0x0, 0x3F);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 重新读取 with default colour and style.
            case 27: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1674900872, $dirty, -1, "com.lannoro.ui.ComposableSingletons$PageLocalVideosKt.lambda$1674900872.<anonymous> (PageLocalVideos.kt:473)");
                    }
                    MaterialTextComposables.Text("重新读取", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0x6, 0, 0x3FFFE);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws 编辑 at 13 sp in the shared family, coloured by BookmarkExporter.contentColor as
            // in case 0.
            case 28: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-692112810, $dirty, -1, "com.lannoro.ui.ComposableSingletons$PagePasswordKt.lambda$-692112810.<anonymous> (PagePassword.kt:516)");
                    }

                    FontFamily sourceHanSansFamily = FontFamilies.sourceHanSansFamily;

                    TextStyle style = TextStyles.create(0L, TextUnitKt.getSp(13), null, sourceHanSansFamily, 0L, 0, 0L, 0xFFFFDD);

                    MaterialTextComposables.Text("编辑", null, BookmarkExporter.contentColor($composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, $composer, 0x6, 0, 0x1FFFA);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Handles index 29 and any other index outside 0 to 28, drawing 删除 at 13 sp in the
            // shared family.
            default: {
                RowScope TextButton = (RowScope)p1;
                Composer $composer = (Composer)p2;
                int $dirty = ((Integer)p3) ;
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                if ($composer.shouldExecute(($dirty & 0x11) != 16, $dirty & 1)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(1259739772, $dirty, -1, "com.lannoro.ui.ComposableSingletons$PagePasswordKt.lambda$1259739772.<anonymous> (PagePassword.kt:526)");
                    }

                    FontFamily sourceHanSansFamily = FontFamilies.sourceHanSansFamily;

                    TextStyle style = TextStyles.create(0L, TextUnitKt.getSp(13), null, sourceHanSansFamily, 0L, 0, 0L, 0xFFFFDD);

                    // The colour is a fixed ARGB value rather than a theme lookup, so it stays the
                    // same in light and dark themes. The changed flags here are 0x186, not the 0x6
                    // used by the other labels.
                    MaterialTextComposables.Text("删除", null, ColorKt.Color(0xFFA32D2DL), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, $composer, 0x186, 0, 0x1FFFA);

                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

/*
 * Runs one of 22 numbered lambda bodies, or a measuring default, behind a single three-argument
 * invoke, with the int given at construction choosing the body. Kinds 0 to 20 are composable
 * content: each takes a layout-scope receiver, a Composer and an int of change flags, and then
 * either skips or emits a button label, a card of setting rows or a whole settings page. Kind 21
 * hands two ints and a boolean to LocalStore.INSTANCE.moveShortcut. Every other kind measures one
 * child and returns the result of MeasureScope.layout, while the numbered kinds return
 * Unit.INSTANCE. The only state is the final kind field, so nothing carries over between calls.
 */
package app.core;

import com.lannoro.ui.LocalStore;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Composer;
import app.core.qp;
import androidx.compose.ui.unit.TextUnitKt;
import app.core.yq;
import androidx.compose.ui.unit.Constraints;
import kotlin.collections.MapsKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;

/**
 * Holds many small lambda bodies in one class, picked by kind. All but the default branch return
 * Unit.INSTANCE. The default branch returns the result of layout.E.
 */
public final class ComposeLambda9 implements Function3 {
    /**
     * Chooses the switch branch in invoke. It is final, so a given instance always runs the same
     * body. Values 0 to 21 select a numbered case, and every other value, negative ones included,
     * falls through to the measuring default.
     */
    public final int kind;

    /**
     * Stores the kind with no range check. An unexpected kind is not rejected here; it reaches the
     * default branch, which casts its arguments to MeasureScope, Measurable and Constraints and
     * throws ClassCastException if it is invoked with the RowScope/Composer/Number shape that the
     * composable kinds use.
     */
    public ComposeLambda9(int i) {
        this.kind = i;
    }

    /**
     * The caller must pass arguments of the shape the chosen kind expects, because each branch
     * casts blindly. A wrong type throws ClassCastException, and a null Number or Boolean throws
     * NullPointerException when it is unboxed. The composable kinds all follow one sequence: cast,
     * null-check the receiver, decide whether to execute, then emit. Each returns Unit.INSTANCE
     * whether its body ran or was skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each kind is the body of one composable lambda
        switch (this.kind) {
            // Kind 0 shows 关闭 ("Close") on a TextButton in 13 sp sourceHanSansFamily text, colored
            // with the theme's text3 tone.
            case 0:
                RowScope TextButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Fails fast with an exception naming the receiver if it is null. The receiver is
                // not used after this check.
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                // The first argument is false only when bits 0 and 4 of the flags together read
                // exactly 16. For example, 16 gives 16 & 17 = 16, so false; 18 gives 18 & 17 = 16,
                // so false; 17 gives 17 and 0 gives 0, so both true. Bit 0 is passed separately as
                // the second argument. If the result is false, the body is not emitted.
                if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Lets the Composer keep what this group emitted on its last run instead of
                    // running the body again.
                    composer.skipToGroupEnd();
                } else {
                    // Each qp.traceEventStart made under this guard is matched by a
                    // qp.traceEventEnd under the same guard at the end of the branch. The guard is
                    // checked again at every call rather than cached.
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(1032020147, intValue, -1, "com.lannoro.ui.ComposableSingletons$PagePasswordKt.lambda$1032020147.<anonymous> (PagePassword.kt:533)");
                    }
                    // The font family and the 13 sp size are the only style values this branch
                    // sets. The remaining TextStyles.create slots are zeros or null, and the final
                    // int is passed as it stands.
                    FontFamily fontFamily = FontFamilies.sourceHanSansFamily;
                    long fontSize = TextUnitKt.getSp(13);
                    TextStyle style = TextStyles.create(0L, fontSize, null, fontFamily, 0L, 0, 0L, 16777181);
                    if (qp.isTraceInProgress()) {
                        // This inner qp pair encloses only the color lookup. Its end comes before
                        // the Text call, so it sits wholly inside the outer pair.
                        qp.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    // Reads the dark-theme flag from the composition through consume, which makes
                    // this body depend on that local, so a theme change recomposes it. True picks
                    // ThemeColors.text3Dark and false picks ThemeColors.text3Light.
                    long text3Color = ((Boolean) composer.consume(LannoRoThemes.localDarkTheme)).booleanValue() ? ThemeColors.text3Dark : ThemeColors.text3Light;
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                    // Only the text, color and style slots are filled. The other slots are zeros,
                    // nulls or false, and the three trailing ints are passed as they stand.
                    MaterialTextComposables.Text("关闭", null, text3Color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 1 shows 保存 ("Save"). The color comes from BookmarkExporter.primaryColor instead
            // of the text3 tone, so there is no nested theme lookup, and the style is built inline
            // with the same 13 sp family settings as kind 0.
            case 1:
                RowScope TextButton2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton2, "$this$TextButton");
                if (!composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(135333895, intValue2, -1, "com.lannoro.ui.ComposableSingletons$PagePasswordKt.lambda$135333895.<anonymous> (PagePassword.kt:661)");
                    }
                    FontFamily fontFamily2 = FontFamilies.sourceHanSansFamily;
                    long fontSize2 = TextUnitKt.getSp(13);
                    MaterialTextComposables.Text("保存", null, BookmarkExporter.primaryColor(composer2), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.create(0L, fontSize2, null, fontFamily2, 0L, 0, 0L, 16777181), composer2, 6, 0, 131066);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 2 shows 取消 ("Cancel"). It matches kind 0 except for the label text and the
            // trace label string, including the nested text3 color lookup.
            case 2:
                RowScope TextButton3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton3, "$this$TextButton");
                if (!composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-409538679, intValue3, -1, "com.lannoro.ui.ComposableSingletons$PagePasswordKt.lambda$-409538679.<anonymous> (PagePassword.kt:670)");
                    }
                    FontFamily fontFamily3 = FontFamilies.sourceHanSansFamily;
                    long fontSize3 = TextUnitKt.getSp(13);
                    TextStyle style2 = TextStyles.create(0L, fontSize3, null, fontFamily3, 0L, 0, 0L, 16777181);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    long text3Color2 = ((Boolean) composer3.consume(LannoRoThemes.localDarkTheme)).booleanValue() ? ThemeColors.text3Dark : ThemeColors.text3Light;
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                    MaterialTextComposables.Text("取消", null, text3Color2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style2, composer3, 6, 0, 131066);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 3 fills a GroupCard with three setting rows on player orientation, the small
            // window and its full-width variant, and dragging the small window. Each row is given
            // a title and a description.
            case 3:
                ColumnScope GroupCard = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(GroupCard, "$this$GroupCard");
                if (!composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1814133905, intValue4, -1, "com.lannoro.ui.ComposableSingletons$PageSettingsKt.lambda$-1814133905.<anonymous> (PageSettings.kt:1085)");
                    }
                    // Rows above the last one pass false in the fourth slot, with trailing ints 54
                    // and 124.
                    BuiltinPageKt.settingRow("横屏 / 竖屏", "横向视频默认横屏，竖向视频保持竖屏；播放器右上角可临时切换方向。", null, false, false, null, composer4, 54, 124);
                    BuiltinPageKt.settingRow("小窗与满宽小窗", "小窗外框固定为横向 16:9；双击切换半宽/满宽，点展开按钮回全屏。竖屏视频保持比例并在左右补黑边。", null, false, false, null, composer4, 54, 124);
                    // Only the last row in the card passes true in the fourth slot, and it also
                    // carries its own trailing ints, 3126 and 116. Kinds 4 and 5 follow the same
                    // pattern for their last rows.
                    BuiltinPageKt.settingRow("移动小窗", "按钮隐藏时，按住视频主体即可上下左右拖动；点一下画面会显示四周按钮。", null, true, false, null, composer4, 3126, 116);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 4 fills a GroupCard with two rows: which videos are linked for continuous play,
            // and what happens when automatic linked play is switched off.
            case 4:
                ColumnScope GroupCard2 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(GroupCard2, "$this$GroupCard");
                if (!composer5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    composer5.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(1563345958, intValue5, -1, "com.lannoro.ui.ComposableSingletons$PageSettingsKt.lambda$1563345958.<anonymous> (PageSettings.kt:1102)");
                    }
                    BuiltinPageKt.settingRow("序列视频", "只有被识别为同一序列的视频才会考虑联播；普通视频播放结束后不会擅自跳到下一个视频。", null, false, false, null, composer5, 54, 124);
                    BuiltinPageKt.settingRow("关闭自动联播", "在设置 → 内容与翻译里关闭「序列视频自动联播」后，仍展示下一条，但需要手动播放。", null, true, false, null, composer5, 3126, 116);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 5 fills a GroupCard with two rows: the bottom dock and built-in pages, and
            // searching within the current web page.
            case 5:
                ColumnScope GroupCard3 = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(GroupCard3, "$this$GroupCard");
                if (!composer6.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    composer6.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(1290909671, intValue6, -1, "com.lannoro.ui.ComposableSingletons$PageSettingsKt.lambda$1290909671.<anonymous> (PageSettings.kt:1115)");
                    }
                    BuiltinPageKt.settingRow("底栏与内置页面", "底部功能坞可打开视频、收藏、历史、下载和设置；内置页面顶部返回按钮回到上一层。", null, false, false, null, composer6, 54, 124);
                    BuiltinPageKt.settingRow("网页内查找", "设置 → 网页与浏览 → 在网页里查找，可在当前网页中查找并高亮文字。", null, true, false, null, composer6, 3126, 116);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 6 is the body of a BuiltinPage. It emits three titled sections followed by a
            // footnote, in this order, so a section's title always comes right before its card.
            case 6:
                ColumnScope BuiltinPage = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(BuiltinPage, "$this$BuiltinPage");
                if (!composer7.shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    composer7.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-460013573, intValue7, -1, "com.lannoro.ui.ComposableSingletons$PageSettingsKt.lambda$-460013573.<anonymous> (PageSettings.kt:1083)");
                    }
                    BuiltinPageKt.sectionTitle("播放器", null, null, null, null, composer7, 6, 30);
                    // The card content comes from the SettingsItems.playerItems list, not from an
                    // inline lambda. The next two cards read videoLinkItems and browserItems in
                    // the same way.
                    BuiltinPageKt.groupCard(SettingsItems.playerItems, composer7, 6);
                    BuiltinPageKt.sectionTitle("视频联播", null, null, null, null, composer7, 6, 30);
                    BuiltinPageKt.groupCard(SettingsItems.videoLinkItems, composer7, 6);
                    BuiltinPageKt.sectionTitle("浏览器操作", null, null, null, null, composer7, 6, 30);
                    BuiltinPageKt.groupCard(SettingsItems.browserItems, composer7, 6);
                    // footNote takes the Composer and the flag int before the text, which is the
                    // reverse of sectionTitle's argument order. The note advises reloading first
                    // and then checking that the file is still in the device media library.
                    BuiltinPageKt.footNote(composer7, 6, "遇到视频加载异常时，先点「重新读取」；如果仍失败，请确认文件仍在设备的媒体库中。");
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 7 shows 知道了 ("Got it"). It passes no TextStyle, and its trailing ints, 390 and
            // 262138, differ from those of the styled Text calls.
            case 7:
                RowScope CompositionLocalProvider = (RowScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(CompositionLocalProvider, "$this$TextButton");
                if (!composer8.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    composer8.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(1698213676, intValue8, -1, "com.lannoro.ui.player.ComposableSingletons$PlayerLayerKt.lambda$1698213676.<anonymous> (PlayerLayer.kt:6866)");
                    }
                    // The color is a fixed ARGB long passed to ColorKt.Color, so this label does
                    // not change between dark and light themes. Kind 8 uses the same literal.
                    MaterialTextComposables.Text("知道了", null, ColorKt.Color(4284524026L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 390, 0, 262138);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 8 shows 去开启 ("Go enable"). It is built like kind 7, with the same fixed color
            // and no style.
            case 8:
                RowScope TextButton4 = (RowScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton4, "$this$TextButton");
                if (!composer9.shouldExecute((intValue9 & 17) != 16, intValue9 & 1)) {
                    composer9.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(1867357451, intValue9, -1, "com.lannoro.ui.player.ComposableSingletons$PlayerLayerKt.lambda$1867357451.<anonymous> (PlayerLayer.kt:6904)");
                    }
                    MaterialTextComposables.Text("去开启", null, ColorKt.Color(4284524026L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 390, 0, 262138);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 9 shows the same 知道了 label as kind 7, but in the theme-dependent text3 tone,
            // and it passes 6 rather than 390 as the first trailing int.
            case 9:
                RowScope TextButton5 = (RowScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton5, "$this$TextButton");
                if (!composer10.shouldExecute((intValue10 & 17) != 16, intValue10 & 1)) {
                    composer10.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1900215795, intValue10, -1, "com.lannoro.ui.player.ComposableSingletons$PlayerLayerKt.lambda$-1900215795.<anonymous> (PlayerLayer.kt:6908)");
                    }
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    long text3Color3 = ((Boolean) composer10.consume(LannoRoThemes.localDarkTheme)).booleanValue() ? ThemeColors.text3Dark : ThemeColors.text3Light;
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                    MaterialTextComposables.Text("知道了", null, text3Color3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262138);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 10 shows 好 ("OK") through BodyKt.buttonText in the primary color. buttonText
            // takes only the text, color, Composer and a flag int, so no style or font settings
            // are made here.
            case 10:
                RowScope CompositionLocalProvider2 = (RowScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(CompositionLocalProvider2, "$this$TextButton");
                if (!composer11.shouldExecute((intValue11 & 17) != 16, intValue11 & 1)) {
                    composer11.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1966542917, intValue11, -1, "com.lannoro.ui.ComposableSingletons$WebHostDialogsKt.lambda$-1966542917.<anonymous> (WebHostDialogs.kt:99)");
                    }
                    BodyKt.buttonText("好", BookmarkExporter.primaryColor(composer11), composer11, 6);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 11:
                RowScope OutlinedButton = (RowScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                if (!composer12.shouldExecute((intValue12 & 17) != 16, intValue12 & 1)) {
                    composer12.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-927875083, intValue12, -1, "com.lannoro.ui.ComposableSingletons$WebHostDialogsKt.lambda$-927875083.<anonymous> (WebHostDialogs.kt:251)");
                    }
                    FontFamily fontFamily4 = FontFamilies.sourceHanSansFamily;
                    long fontSize4 = TextUnitKt.getSp(13);
                    MaterialTextComposables.Text("我清楚后果，继续", null, ColorKt.Color(4288884013L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.create(0L, fontSize4, null, fontFamily4, 0L, 0, 0L, 16777181), composer12, 390, 0, 131066);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 12 shows 允许 ("Allow") in the primary color. Kinds 12 through 19 pair up: each
            // affirmative label in the primary color is followed by a negative one in the text3
            // tone.
            case 12:
                RowScope TextButton6 = (RowScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue13 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton6, "$this$TextButton");
                if (!composer13.shouldExecute((intValue13 & 17) != 16, intValue13 & 1)) {
                    composer13.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1425312356, intValue13, -1, "com.lannoro.ui.ComposableSingletons$WebHostDialogsKt.lambda$-1425312356.<anonymous> (WebHostDialogs.kt:324)");
                    }
                    BodyKt.buttonText("允许", BookmarkExporter.primaryColor(composer13), composer13, 6);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 13 shows 不允许 ("Don't allow") in the text3 tone. The color lookup is wrapped in
            // its own nested qp pair before buttonText runs.
            case 13:
                RowScope TextButton7 = (RowScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue14 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton7, "$this$TextButton");
                if (!composer14.shouldExecute((intValue14 & 17) != 16, intValue14 & 1)) {
                    composer14.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(1222291998, intValue14, -1, "com.lannoro.ui.ComposableSingletons$WebHostDialogsKt.lambda$1222291998.<anonymous> (WebHostDialogs.kt:329)");
                    }
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    long text3Color4 = ((Boolean) composer14.consume(LannoRoThemes.localDarkTheme)).booleanValue() ? ThemeColors.text3Dark : ThemeColors.text3Light;
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                    BodyKt.buttonText("不允许", text3Color4, composer14, 6);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 14 shows 允许 ("Allow") in the primary color. Apart from the trace label string,
            // it matches kind 12.
            case 14:
                RowScope TextButton8 = (RowScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue15 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton8, "$this$TextButton");
                if (!composer15.shouldExecute((intValue15 & 17) != 16, intValue15 & 1)) {
                    composer15.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(153357884, intValue15, -1, "com.lannoro.ui.ComposableSingletons$WebHostDialogsKt.lambda$153357884.<anonymous> (WebHostDialogs.kt:360)");
                    }
                    BodyKt.buttonText("允许", BookmarkExporter.primaryColor(composer15), composer15, 6);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 15 shows 不给 ("Don't give") in the text3 tone. It is the negative partner of
            // kind 14.
            case 15:
                RowScope TextButton9 = (RowScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue16 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton9, "$this$TextButton");
                if (!composer16.shouldExecute((intValue16 & 17) != 16, intValue16 & 1)) {
                    composer16.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1988502594, intValue16, -1, "com.lannoro.ui.ComposableSingletons$WebHostDialogsKt.lambda$-1988502594.<anonymous> (WebHostDialogs.kt:365)");
                    }
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    long text3Color5 = ((Boolean) composer16.consume(LannoRoThemes.localDarkTheme)).booleanValue() ? ThemeColors.text3Dark : ThemeColors.text3Light;
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                    BodyKt.buttonText("不给", text3Color5, composer16, 6);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 16 shows 确定 ("Confirm") in the primary color.
            case 16:
                RowScope TextButton10 = (RowScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue17 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton10, "$this$TextButton");
                if (!composer17.shouldExecute((intValue17 & 17) != 16, intValue17 & 1)) {
                    composer17.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1094125390, intValue17, -1, "com.lannoro.ui.ComposableSingletons$WebHostDialogsKt.lambda$-1094125390.<anonymous> (WebHostDialogs.kt:115)");
                    }
                    BodyKt.buttonText("确定", BookmarkExporter.primaryColor(composer17), composer17, 6);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 17 shows 取消 ("Cancel") in the text3 tone. It is the negative partner of kind
            // 16.
            case 17:
                RowScope TextButton11 = (RowScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue18 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton11, "$this$TextButton");
                if (!composer18.shouldExecute((intValue18 & 17) != 16, intValue18 & 1)) {
                    composer18.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(1918669620, intValue18, -1, "com.lannoro.ui.ComposableSingletons$WebHostDialogsKt.lambda$1918669620.<anonymous> (WebHostDialogs.kt:120)");
                    }
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    long text3Color6 = ((Boolean) composer18.consume(LannoRoThemes.localDarkTheme)).booleanValue() ? ThemeColors.text3Dark : ThemeColors.text3Light;
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                    BodyKt.buttonText("取消", text3Color6, composer18, 6);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 18 shows 确定 ("Confirm") in the primary color. Apart from the trace label
            // string, it matches kind 16.
            case 18:
                RowScope TextButton12 = (RowScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue19 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton12, "$this$TextButton");
                if (!composer19.shouldExecute((intValue19 & 17) != 16, intValue19 & 1)) {
                    composer19.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1535879885, intValue19, -1, "com.lannoro.ui.ComposableSingletons$WebHostDialogsKt.lambda$-1535879885.<anonymous> (WebHostDialogs.kt:156)");
                    }
                    BodyKt.buttonText("确定", BookmarkExporter.primaryColor(composer19), composer19, 6);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 19 shows 取消 ("Cancel") in the text3 tone. Apart from the trace label string, it
            // matches kind 17.
            case 19:
                RowScope TextButton13 = (RowScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue20 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton13, "$this$TextButton");
                if (!composer20.shouldExecute((intValue20 & 17) != 16, intValue20 & 1)) {
                    composer20.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(1476915125, intValue20, -1, "com.lannoro.ui.ComposableSingletons$WebHostDialogsKt.lambda$1476915125.<anonymous> (WebHostDialogs.kt:161)");
                    }
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    long text3Color7 = ((Boolean) composer20.consume(LannoRoThemes.localDarkTheme)).booleanValue() ? ThemeColors.text3Dark : ThemeColors.text3Light;
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                    BodyKt.buttonText("取消", text3Color7, composer20, 6);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 20 shows 返回，不打开 ("Go back, don't open") on a Button. It uses the 13 sp
            // sourceHanSansFamily style but passes 0L in the color slot, together with the
            // trailing int 131070 instead of the 131066 used by the colored styled calls.
            case 20:
                RowScope Button = (RowScope) obj;
                Composer composer21 = (Composer) obj2;
                int intValue21 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if (!composer21.shouldExecute((intValue21 & 17) != 16, intValue21 & 1)) {
                    composer21.skipToGroupEnd();
                } else {
                    if (qp.isTraceInProgress()) {
                        qp.traceEventStart(-1625949709, intValue21, -1, "com.lannoro.ui.ComposableSingletons$WebHostDialogsKt.lambda$-1625949709.<anonymous> (WebHostDialogs.kt:248)");
                    }
                    FontFamily fontFamily5 = FontFamilies.sourceHanSansFamily;
                    long fontSize5 = TextUnitKt.getSp(13);
                    MaterialTextComposables.Text("返回，不打开", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.create(0L, fontSize5, null, fontFamily5, 0L, 0, 0L, 16777181), composer21, 6, 0, 131070);
                    if (qp.isTraceInProgress()) {
                        qp.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Kind 21 is not composable. It involves no Composer, flags or receiver check.
            case 21:
                // obj and obj2 must be Numbers and obj3 a Boolean. Their int and boolean values
                // are passed straight to moveShortcut with no range check here, and a null in any
                // of them throws NullPointerException when it is unboxed.
                LocalStore.INSTANCE.moveShortcut(((Number) obj).intValue(), ((Number) obj2).intValue(), ((Boolean) obj3).booleanValue());
                return Unit.INSTANCE;
            // The default branch runs for every kind outside 0 to 21 and is the measure step of a
            // layout. It measures the single child and then reports a size and a placement block.
            default:
                MeasureScope layout = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                // The receiver and the measurable are null-checked by name. Constraints is not,
                // and it is read only through PackedConstraints.packedOf.
                Intrinsics.checkNotNullParameter(layout, "$this$layout");
                Intrinsics.checkNotNullParameter(measurable, "measurable");
                // Packs the incoming constraints into one long, j. Every bound below is read back
                // from j instead of from the Constraints object.
                long j = PackedConstraints.packedOf(constraints);
                // Measure the child with constraints rebuilt from the incoming ones
                Placeable placeable = PackedConstraints.measure(measurable, yq.a(PackedConstraints.minHeight(j), PackedConstraints.maxHeight(j), PackedConstraints.minWidth(j), PackedConstraints.maxWidth(j)));
                // The reported width and height are the incoming maximums, not the child's
                // measured size, so this node takes the full space it is allowed whatever the
                // child measures. The yq.a call above receives its arguments as minHeight,
                // maxHeight, minWidth, maxWidth, in that order.
                int maxWidth = PackedConstraints.maxWidth(j);
                int maxHeight = PackedConstraints.maxHeight(j);
                // Builds the placement block from the measured placeable and the packed
                // constraints. The block runs later, during the placement pass. It is passed to
                // layout together with an empty map, so this node reports no alignment lines.
                kotlin.jvm.functions.Function1<Placeable.PlacementScope, kotlin.Unit> block = BoxPlacementKt.centreInConstraints(placeable, j);
                // The result of layout.E is returned directly. This is the only branch that does
                // not return Unit.INSTANCE.
                return layout.layout(maxWidth, maxHeight, MapsKt.emptyMap(), block);
        }
    }
}

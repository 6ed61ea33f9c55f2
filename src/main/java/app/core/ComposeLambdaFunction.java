/*
 * Dispatches one Function2 implementation over many small bodies, chosen by the integer given at
 * construction. Most bodies render a piece of dialog, page or player UI under a Composer. A few
 * fold CoroutineContext elements into a string or a merged context, one rebuilds a saved Triple,
 * and the fallback gives lazy-grid items a span. The inline composable cases share one shape:
 * decide from the changed mask whether to run, wrap the body in trace start and end calls while
 * tracing is on, otherwise skip to the group end, and return Unit. An instance keeps nothing but
 * its id, so one object serves every call of its kind.
 */
package app.core;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.material3.AlertDialogDefaults;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CombinedContext;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.runtime.saveable.SaverScope;
import kotlin.Triple;

/**
 * Both arguments arrive as Object and are cast inside each case, so a caller must pass the types
 * the chosen id expects; a mismatch fails with ClassCastException at the cast.
 */
public final class ComposeLambdaFunction implements Function2 {
    /**
     * Selects the body that invoke runs: 0 to 28 have their own cases, and every other value,
     * negatives included, reaches the default grid-span branch.
     */
    public final int id;

    public ComposeLambdaFunction(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // A fold step that joins context elements into a comma list. Starting from an
                // empty accumulator, element A gives "A", then B gives "A, B"; the empty check
                // keeps a separator off the front of the first entry.
                String acc = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // A null accumulator or element is rejected with Kotlin's null-check exception
                // before any string work.
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            case 1:
                Composer c3 = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The two low bits of the changed mask equal 2 only when the caller reports no
                // change, so the label renders for any other value; bit 0 is passed as the second
                // argument for the composer's own decision.
                if (c3.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // Start and end trace calls sit behind the same check, so a trace section is
                    // opened and closed as a pair only while tracing is running.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(624486335, iIntValue, -1, "com.lannoro.ui.ComposableSingletons$AccountDialogKt.lambda$624486335.<anonymous> (AccountDialog.kt:323)");
                    }
                    // Only the label string and the composer vary between the plain label cases;
                    // every other argument, including the trailing ints, is passed the same way
                    // each time.
                    MaterialTextComposables.Text("邮箱", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c3, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps what this group emitted before instead of removing it, so an
                    // unchanged label stays on screen without re-running Text.
                    c3.skipToGroupEnd();
                }
                // Each composable case returns Unit, which is what a Kotlin lambda without a
                // result gives back.
                return Unit.INSTANCE;
            case 2:
                Composer c4 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (c4.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1873030498, iIntValue2, -1, "com.lannoro.ui.ComposableSingletons$AccountDialogKt.lambda$-1873030498.<anonymous> (AccountDialog.kt:324)");
                    }
                    // Same body as case 1, with a longer label for the email field.
                    MaterialTextComposables.Text("邮箱地址", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c4, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer c5 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (c5.shouldExecute((iIntValue3 & 3) != 2, iIntValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(578000346, iIntValue3, -1, "com.lannoro.ui.ComposableSingletons$AccountDialogKt.lambda$578000346.<anonymous> (AccountDialog.kt:339)");
                    }
                    // Cases 3 and 4 label the password field; only their text differs.
                    MaterialTextComposables.Text("密码", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c5, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer c6 = (Composer) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                if (c6.shouldExecute((iIntValue4 & 3) != 2, iIntValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1236383225, iIntValue4, -1, "com.lannoro.ui.ComposableSingletons$AccountDialogKt.lambda$1236383225.<anonymous> (AccountDialog.kt:340)");
                    }
                    // The label states an 8-character minimum, but nothing in this body checks the
                    // password length.
                    MaterialTextComposables.Text("密码（至少 8 位）", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c6, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer c7 = (Composer) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                if (c7.shouldExecute((iIntValue5 & 3) != 2, iIntValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-811613881, iIntValue5, -1, "com.lannoro.ui.ComposableSingletons$AccountDialogKt.lambda$-811613881.<anonymous> (AccountDialog.kt:358)");
                    }
                    // Cases 5 and 6 label the email verification code field in the same plain way.
                    MaterialTextComposables.Text("邮箱验证码", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c7, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer c8 = (Composer) obj;
                int iIntValue6 = ((Integer) obj2).intValue();
                if (c8.shouldExecute((iIntValue6 & 3) != 2, iIntValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1671786214, iIntValue6, -1, "com.lannoro.ui.ComposableSingletons$AccountDialogKt.lambda$1671786214.<anonymous> (AccountDialog.kt:359)");
                    }
                    MaterialTextComposables.Text("6 位验证码", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c8, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer compose = (Composer) obj;
                int iIntValue7 = ((Integer) obj2).intValue();
                if (compose.shouldExecute((iIntValue7 & 3) != 2, iIntValue7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-844096555, iIntValue7, -1, "com.lannoro.ui.ComposableSingletons$AppLockKt.lambda$-844096555.<anonymous> (AppLock.kt:491)");
                    }
                    // Builds a 13 sp text style on the shared font family and leaves the other
                    // style fields to TextStyles.create.
                    FontFamily fontFamily = FontFamilies.sourceHanSansFamily;
                    long textSize = TextUnitKt.getSp(13);
                    TextStyle textStyle = TextStyles.create(0L, textSize, null, fontFamily, 0L, 0, 0L, 16777181);
                    if (ComposerKt.isTraceInProgress()) {
                        // A nested trace section wraps the colour lookup and closes before the
                        // outer section ends.
                        ComposerKt.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
                    }
                    // Reading the dark-theme composition local makes this text recompose when the
                    // flag changes; true picks the dark third-level text colour, false the light
                    // one.
                    boolean zBooleanValue = ((Boolean) compose.consume(LannoRoThemes.darkThemeLocal)).booleanValue();
                    long textColor = zBooleanValue ? LannoRoColors.darkText3 : LannoRoColors.lightText3;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Unlike the plain label cases, this call passes the chosen colour and the
                    // style together with the label.
                    MaterialTextComposables.Text("访问密码", null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, compose, 6, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    compose.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer c9 = (Composer) obj;
                int iIntValue8 = ((Integer) obj2).intValue();
                // Only the trace calls run inside this branch, so executing it emits nothing into
                // the composition.
                if (c9.shouldExecute((iIntValue8 & 3) != 2, iIntValue8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(961846514, iIntValue8, -1, "com.lannoro.ui.ComposableSingletons$BuiltinPageKt.lambda$961846514.<anonymous> (BuiltinPage.kt:1067)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                // Cases 9, 10 and 19 pass the composer and the changed mask on to separate content
                // functions, and those functions supply the return value.
                return ComposeSingletonsPages.secondContent((Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return ComposeSingletonsPages.firstContent((Composer) obj, ((Integer) obj2).intValue());
            case 11:
                Composer c10 = (Composer) obj;
                int iIntValue9 = ((Integer) obj2).intValue();
                if (c10.shouldExecute((iIntValue9 & 3) != 2, iIntValue9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-781245209, iIntValue9, -1, "com.lannoro.ui.ComposableSingletons$HomePageKt.lambda$-781245209.<anonymous> (HomePage.kt:280)");
                    }
                    // Cases 11 to 13 render plain dialog or prompt labels with the same call shape
                    // as case 1.
                    MaterialTextComposables.Text("搜索时用哪个？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c10, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer c11 = (Composer) obj;
                int iIntValue10 = ((Integer) obj2).intValue();
                if (c11.shouldExecute((iIntValue10 & 3) != 2, iIntValue10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1037977576, iIntValue10, -1, "com.lannoro.ComposableSingletons$MainActivityKt.lambda$-1037977576.<anonymous> (MainActivity.kt:2174)");
                    }
                    MaterialTextComposables.Text("退出卡片浏览器？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c11, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer c12 = (Composer) obj;
                int iIntValue11 = ((Integer) obj2).intValue();
                if (c12.shouldExecute((iIntValue11 & 3) != 2, iIntValue11 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-655060587, iIntValue11, -1, "com.lannoro.ComposableSingletons$MainActivityKt.lambda$-655060587.<anonymous> (MainActivity.kt:2200)");
                    }
                    MaterialTextComposables.Text("发现卡片浏览器新版本", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c12, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer c13 = (Composer) obj;
                int iIntValue12 = ((Integer) obj2).intValue();
                if (c13.shouldExecute((iIntValue12 & 3) != 2, iIntValue12 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-814415957, iIntValue12, -1, "com.lannoro.ComposableSingletons$MainActivityKt.lambda$-814415957.<anonymous> (MainActivity.kt:2712)");
                    }
                    // The modifier is built on each execution with padding values 20 and 14,
                    // before the colour is read.
                    Modifier modifier = ModifierBridges.padding(Modifier.Companion, 20, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
                    }
                    // Reading the colour scheme from its composition local recomposes this text
                    // when the theme changes; UiBridges.secondaryText turns the scheme into the
                    // text colour.
                    ColorScheme colorScheme2 = (ColorScheme) c13.consume(ColorSchemeKt.getLocalColorScheme());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // A modifier, a colour and a 14 sp size are supplied here, so the trailing
                    // ints differ from those of the plain label cases.
                    MaterialTextComposables.Text("正在准备中文页面…", modifier, UiBridges.secondaryText(colorScheme2), TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, c13, 24630, 0, 262120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer c14 = (Composer) obj;
                int iIntValue13 = ((Integer) obj2).intValue();
                if (c14.shouldExecute((iIntValue13 & 3) != 2, iIntValue13 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1002494723, iIntValue13, -1, "com.lannoro.ui.ComposableSingletons$PageLocalVideosKt.lambda$-1002494723.<anonymous> (PageLocalVideos.kt:519)");
                    }
                    // Cases 15, 16 and 18 are plain labels again: a search hint, a gestures
                    // heading and a floating-window prompt.
                    MaterialTextComposables.Text("按文件名搜索", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c14, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer c15 = (Composer) obj;
                int iIntValue14 = ((Integer) obj2).intValue();
                if (c15.shouldExecute((iIntValue14 & 3) != 2, iIntValue14 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(87899443, iIntValue14, -1, "com.lannoro.ui.player.ComposableSingletons$PlayerLayerKt.lambda$87899443.<anonymous> (PlayerLayer.kt:6856)");
                    }
                    MaterialTextComposables.Text("手势操作", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c15, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer c16 = (Composer) obj;
                int iIntValue15 = ((Integer) obj2).intValue();
                if (c16.shouldExecute((iIntValue15 & 3) != 2, iIntValue15 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(351596468, iIntValue15, -1, "com.lannoro.ui.player.ComposableSingletons$PlayerLayerKt.lambda$351596468.<anonymous> (PlayerLayer.kt:6858)");
                    }
                    // Measures its children as a column, spaced by 10 and aligned to the start;
                    // the three help sections below become those children.
                    MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(UiBridges.spacedBy(10), Alignment.Companion.getStart(), c16, 6);
                    // The composite key hash identifies this position in the composition and is
                    // later stored on the node.
                    long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(c16, 0);
                    // Fold the 64-bit key hash into an int
                    int currentCompositeKeyHash = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
                    CompositionLocalMap currentCompositionLocalMap = c16.getCurrentCompositionLocalMap();
                    Modifier modifierB = ComposedModifierKt.materializeModifier(c16, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNodeSetters.CONSTRUCTOR;
                    // A missing applier is reported through invalidApplier before any node is
                    // started.
                    if (c16.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // startReusableNode has to be balanced by the endNode after the children;
                    // leaving out either call breaks the composer's group structure.
                    c16.startReusableNode();
                    // On first insertion a new node comes from the constructor; on recomposition
                    // the existing node is reused, and only the setters below update it.
                    if (c16.getInserting()) {
                        c16.createNode(constructor);
                    } else {
                        c16.useNode();
                    }
                    Composer nodeComposer = OG0.constructor_impl(c16);
                    // The node is configured in a fixed order before any child is emitted: measure
                    // policy, composition locals, key hash, reconcile, then modifier.
                    OG0.set_impl_2(nodeComposer, measurePolicyA, ComposeUiNodeSetters.SET_MEASURE_POLICY);
                    OG0.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNodeSetters.SET_RESOLVED_COMPOSITION_LOCALS);
                    OG0.set_impl_2(nodeComposer, currentCompositeKeyHash, ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH);
                    OG0.reconcile_impl(nodeComposer, ComposeUiNodeSetters.ON_RECONCILE);
                    OG0.set_impl_2(nodeComposer, modifierB, ComposeUiNodeSetters.SET_MODIFIER);
                    // Each help section takes a title and a body whose lines are split by
                    // newlines, one gesture per line, and all three receive 54 as their int
                    // argument.
                    PlayerLayerKt.helpSection("全局", "长按屏幕：快进（档位在「更多 → 长按倍速」里配），松手恢复\n双指捏合 / 张开：缩小 / 放大画面（松手在 96%~104% 自动回正）", c16, 54);
                    PlayerLayerKt.helpSection("全屏模式", "按住屏幕左侧上下滑：调亮度\n按住屏幕右侧上下滑：调音量\n拖动底部进度条：调节进度\n双击屏幕：暂停 / 播放\n放大后单指拖动：平移画面", c16, 54);
                    PlayerLayerKt.helpSection("小窗模式", "双击小窗：切换半宽/满宽；点展开按钮：回全屏", c16, 54);
                    // Closes the node opened by startReusableNode, so the three sections stay its
                    // only children.
                    c16.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer c17 = (Composer) obj;
                int iIntValue16 = ((Integer) obj2).intValue();
                if (c17.shouldExecute((iIntValue16 & 3) != 2, iIntValue16 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(257043218, iIntValue16, -1, "com.lannoro.ui.player.ComposableSingletons$PlayerLayerKt.lambda$257043218.<anonymous> (PlayerLayer.kt:6883)");
                    }
                    MaterialTextComposables.Text("想让小窗悬浮到桌面上？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c17, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                return PlayerLayerSingletons.content((Composer) obj, ((Integer) obj2).intValue());
            case 20:
                Composer c18 = (Composer) obj;
                int iIntValue17 = ((Integer) obj2).intValue();
                if (c18.shouldExecute((iIntValue17 & 3) != 2, iIntValue17 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1679996834, iIntValue17, -1, "com.lannoro.ui.ComposableSingletons$WebHostDialogsKt.lambda$1679996834.<anonymous> (WebHostDialogs.kt:279)");
                    }
                    // Draws the dialog icon tinted with the alert dialog's icon content colour,
                    // which is read through the composer.
                    UiBridges.icon(AppIcons.dialogIcon(), null, null, AlertDialogDefaults.INSTANCE.getIconContentColor(c18, 6), c18, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer c19 = (Composer) obj;
                int iIntValue18 = ((Integer) obj2).intValue();
                if (c19.shouldExecute((iIntValue18 & 3) != 2, iIntValue18 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(856315363, iIntValue18, -1, "com.lannoro.ui.ComposableSingletons$WebHostDialogsKt.lambda$856315363.<anonymous> (WebHostDialogs.kt:281)");
                    }
                    // Cases 21 and 22 render dialog titles through TextBlocks.dialogTitle, which
                    // takes the composer first and the text last.
                    TextBlocks.dialogTitle(c19, 6, "网页想用你手机上的东西");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer c20 = (Composer) obj;
                int iIntValue19 = ((Integer) obj2).intValue();
                if (c20.shouldExecute((iIntValue19 & 3) != 2, iIntValue19 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-776721917, iIntValue19, -1, "com.lannoro.ui.ComposableSingletons$WebHostDialogsKt.lambda$-776721917.<anonymous> (WebHostDialogs.kt:346)");
                    }
                    TextBlocks.dialogTitle(c20, 6, "网页想知道你人在哪");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    c20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                // A merge step for a context fold. Any element with the same key is removed first,
                // so the new element replaces it. A continuation interceptor, if present, is moved
                // to the outermost position. Example: accumulator (Job, Dispatcher) plus Name
                // removes nothing, finds Dispatcher, strips it to leave Job, and returns ((Job,
                // Name), Dispatcher).
                CoroutineContext acc2 = (CoroutineContext) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(acc2, "acc");
                Intrinsics.checkNotNullParameter(element2, "element");
                CoroutineContext coroutineContextMinusKey = acc2.minusKey(element2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // If the key removal leaves the empty context, found by identity with its
                // singleton, the element alone is the result and no combined wrapper is built.
                if (coroutineContextMinusKey == emptyCoroutineContext) {
                    return element2;
                }
                ContinuationInterceptor.Key mediaDisplayUtil = ContinuationInterceptor.Key;
                ContinuationInterceptor coroutineKey = (ContinuationInterceptor) coroutineContextMinusKey.get(mediaDisplayUtil);
                // Without an interceptor, the element is simply appended after what remains.
                if (coroutineKey == null) {
                    return new CombinedContext(coroutineContextMinusKey, element2);
                }
                CoroutineContext coroutineContextMinusKey2 = coroutineContextMinusKey.minusKey(mediaDisplayUtil);
                // If the interceptor was the only other element, the result pairs element and
                // interceptor directly; otherwise the remainder and the element nest inside, and
                // the interceptor comes last.
                return coroutineContextMinusKey2 == emptyCoroutineContext ? new CombinedContext(element2, coroutineKey) : new CombinedContext(new CombinedContext(coroutineContextMinusKey2, element2), coroutineKey);
            case 24:
                // Returns the incoming Boolean as it arrived, whatever the element is.
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                CoroutineContext.Element it = (CoroutineContext.Element) obj2;
                return bool;
            case 25:
                // Cases 25 and 26 add the element with plus, so an element sharing a key replaces
                // the earlier one in the result.
                CoroutineContext.Element element3 = (CoroutineContext.Element) obj2;
                return ((CoroutineContext) obj).plus(element3);
            case 26:
                CoroutineContext.Element element4 = (CoroutineContext.Element) obj2;
                return ((CoroutineContext) obj).plus(element4);
            case 27:
                SaverScope subFrame = (SaverScope) obj;
                Triple it2 = (Triple) obj2;
                // Returns a new Triple whose second value has been passed through
                // BrowserUtils.coerceInFloat with bounds -0.5 and 0.5; the first and third values
                // are copied over.
                return new Triple(it2.getFirst(), Float.valueOf(BrowserUtils.coerceInFloat(((Float) it2.getSecond()).floatValue(), -0.5f, 0.5f)), it2.getThird());
            case 28:
                // Delegates both values to ValueCombiner.combine and returns its result.
                return ValueCombiner.combine(obj, obj2);
            default:
                // Every remaining id gives each grid item a span of 1, whatever its index.
                LazyGridItemSpanScope scope = (LazyGridItemSpanScope) obj;
                ((Integer) obj2).intValue();
                return UiBridges.gridItemSpan(1);
        }
    }
}

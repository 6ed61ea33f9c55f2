/*
 * Composable content for a password detail dialog, run as a Function2 of Composer and flags. It
 * emits a full-width column holding, in order: the username line with a copy action, the password
 * line with a show or hide action, a copy button only while the password is shown, an optional
 * note, an optional warning about a weak or reused password, and an update time. Each optional
 * part sits in its own replace group so that the group structure stays balanced whichever branch
 * runs. The captured fields are read only during composition, and clicks reach the caller through
 * the captured Function0 callbacks.
 */
package app.core;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.collections.ArraysKt;
import androidx.compose.runtime.ComposerKt;

import com.lannoro.ui.LocalStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.CompositionLocalMap;

public final class PasswordDetailContent implements Function2 {
    public final VaultEntry $entry;
    public final Function0 $onCopyPassword;
    public final Function0 $onCopyUsername;
    public final Function0 $onSecondaryAction;
    public final Function0 $onToggleVisibility;
    public final boolean $passwordVisible;
    public final boolean $reusedAcrossSites;
    public final String $weakReason;

    public PasswordDetailContent(VaultEntry entry, Function0 onCopyUsername, boolean passwordVisible, Function0 onToggleVisibility, Function0 onSecondaryAction, Function0 onCopyPassword, String weakReason, boolean reusedAcrossSites) {
        this.$entry = entry;
        this.$onCopyUsername = onCopyUsername;
        this.$passwordVisible = passwordVisible;
        this.$onToggleVisibility = onToggleVisibility;
        this.$onSecondaryAction = onSecondaryAction;
        this.$onCopyPassword = onCopyPassword;
        this.$weakReason = weakReason;
        this.$reusedAcrossSites = reusedAcrossSites;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) flagsObject).intValue();
        // When the low two bits of flags are exactly 2 the first argument is false, which lets the
        // composer skip the body and fall through to skipToGroupEnd; flags 0, 1 or 3 force
        // execution.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(-893626146, intValue, -1, "com.lannoro.ui.PasswordDetailDialog.<anonymous> (PagePassword.kt:446)");
            }
            Modifier fullWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            MeasurePolicy columnPolicy = ColumnDefaults.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0);
            long currentCompositeKeyHashCode = ComposerKt.getCurrentCompositeKeyHashCode(composer, 0);
            // Folds the 64-bit key hash into an int by XOR of its halves; for example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int keyHash = (int) (currentCompositeKeyHashCode ^ (currentCompositeKeyHashCode >>> 32));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Delays.materializeModifier(composer, fullWidth);
            ComposeNodes.Companion.getClass();
            Function0 composeNodeFactory = ComposeNodeSetters.nodeConstructor;
            // The node calls below need an applier; the call here runs only when it is missing.
            if (composer.getApplier() == null) {
                ComposerKt.invalidApplier();
            }
            composer.startReusableNode();
            // While inserting, a new node is built from the factory; on recomposition the existing
            // node is reused. This must be matched by the endNode call near the end.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            // The setters apply the measure policy, the composition locals, the key hash and the
            // modifier to the current node in that order.
            Composer composerConstructor_impl = ComposerSetters.constructor_impl(composer);
            Function2 nodeSetter = ComposeNodeSetters.setMeasurePolicy;
            ComposerSetters.set_impl_2(composerConstructor_impl, columnPolicy, nodeSetter);
            Function2 nodeSetter2 = ComposeNodeSetters.setCompositionLocalMap;
            ComposerSetters.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, nodeSetter2);
            Function2 nodeSetter3 = ComposeNodeSetters.setCompositeKeyHash;
            Integer numValueOf = Integer.valueOf(keyHash);
            ComposerSetters.set_impl_2(composerConstructor_impl, numValueOf, nodeSetter3);
            ReadObserverFn reconcile = ComposeNodeSetters.applyCompositeKeyHash;
            ComposerSetters.reconcile_impl(composerConstructor_impl, reconcile);
            Function2 nodeSetter4 = ComposeNodeSetters.setModifier;
            ComposerSetters.set_impl_2(composerConstructor_impl, materialized, nodeSetter4);
            VaultEntry vaultEntry = this.$entry;
            String username = vaultEntry.username;
            // A blank or empty username shows a placeholder label instead of an empty line.
            if (StringUtils.isBlank(username)) {
                username = "（没填）";
            }
            AppUtils2.InfoLine("用户名", username, "复制", this.$onCopyUsername, composer, 390);
            boolean visible = this.$passwordVisible;
            // The mask is always eight bullets, so the hidden form does not reveal the password's
            // length.
            String passwordText = visible ? vaultEntry.password : "••••••••";
            String toggleLabel = visible ? "隐藏" : "显示";
            Function0 onToggle = this.$onToggleVisibility;
            Function0 onSecondary = this.$onSecondaryAction;
            // Uses the non-short-circuit |, so every changed() call runs on every composition and
            // the remembered-slot order stays the same; the action is rebuilt only when one of the
            // three inputs changes or nothing is stored yet.
            boolean changed = composer.changed(visible) | composer.changed(onToggle) | composer.changed(onSecondary);
            Object objRememberedValue = composer.rememberedValue();
            if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ConditionalAction(visible, onToggle, onSecondary, 4);
                composer.updateRememberedValue(objRememberedValue);
            }
            AppUtils2.InfoLine("密码", passwordText, toggleLabel, (Function0) objRememberedValue, composer, 6);
            // The copy button exists only while the password is visible; the two branches use
            // different replace-group keys, and both are closed by the endReplaceGroup after the
            // if.
            if (visible) {
                composer.startReplaceGroup(-1741640848);
                Modifier fullWidth2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                // The same value sets both the corner radius of the clip and the vertical padding
                // inside the button.
                float spacing = 9;
                Modifier buttonBackground = ModifierBridges.background(AppFlags.clip(fullWidth2, RoundedShapes.ofRadius(spacing)), BookmarkExporter.fillColor(composer), BodyKt.rectangleShape);
                Function0 onCopy = this.$onCopyPassword;
                boolean copyChanged = composer.changed(onCopy);
                Object objRememberedValue2 = composer.rememberedValue();
                // The click wrapper is remembered and rebuilt only when onCopy changes, so the
                // clickable modifier keeps a stable callback.
                if (copyChanged || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new WrappedCallback(onCopy, 6);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                Modifier buttonModifier = ModifierBridges.padding(ArraysKt.clickable(15, null, (Function0) objRememberedValue2, buttonBackground, false), 0.0f, spacing, 1);
                BoxMeasurePolicy boxPolicy = LayoutBoxes.findColor(Alignments.CENTER, false);
                long currentCompositeKeyHashCode2 = ComposerKt.getCurrentCompositeKeyHashCode(composer, 0);
                int keyHash2 = (int) (currentCompositeKeyHashCode2 ^ (currentCompositeKeyHashCode2 >>> 32));
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = Delays.materializeModifier(composer, buttonModifier);
                if (composer.getApplier() == null) {
                    ComposerKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                // Applies the box measure policy and locals with the same setters as the column,
                // so this inner node is set up in the same order.
                Composer boxComposer = HashUtils.applyMeasurePolicy(composer, boxPolicy, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
                HashUtils.setKeyHash(keyHash2, boxComposer, nodeSetter3, boxComposer, reconcile);
                ComposerSetters.set_impl_2(boxComposer, materialized2, nodeSetter4);
                long fontSize = TextUnitKt.getSp(12.5d);
                TextStyle textStyle = TextStyles.create(0L, fontSize, null, FontFamilies.sourceHanSansFamily, 0L, 0, 0L, 16777181);
                MaterialTextComposables.Text("复制这条密码", null, BookmarkExporter.contentColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
                // Closes the box node opened just above; the column stays open until the final
                // endNode.
                composer.endNode();
            } else {
                composer.startReplaceGroup(-1758128818);
            }
            composer.endReplaceGroup();
            String note = vaultEntry.note;
            // A null or blank note shows nothing and keeps only the empty replace group.
            if (!StringUtils.isBlank(note)) {
                composer.startReplaceGroup(-1740783512);
                SpacerKt.Spacer(ModifierBridges.height(Modifier.Companion, 6), composer, 6);
                String noteText = "备注：".concat(note);
                long fontSize2 = TextUnitKt.getSp(12);
                long lineHeight = TextUnitKt.getSp(18);
                TextStyle textStyle2 = TextStyles.create(0L, fontSize2, null, FontFamilies.sourceHanSansFamily, 0L, 0, lineHeight, 16646109);
                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventStart(-1350917108, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text2> (Theme.kt:333)");
                }
                // The note color follows the dark-theme flag read from the composition local; the
                // trace calls around it are paired only while tracing is active.
                long text2Color = ((Boolean) composer.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? ColorScheme2.text2Dark : ColorScheme2.text2Light;
                if (ComposeTraceKt.isTraceInProgress()) {
                    ComposeTraceKt.traceEventEnd();
                }
                MaterialTextComposables.Text(noteText, null, text2Color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 131066);
            } else {
                composer.startReplaceGroup(-1758128818);
            }
            composer.endReplaceGroup();
            String weakReason = this.$weakReason;
            boolean reused = this.$reusedAcrossSites;
            // The warning shows when a weak reason is present, when the password is reused, or
            // both; with both, the two messages are joined into one line by the separator, and
            // with only one, no separator appears.
            if (weakReason != null || reused) {
                composer.startReplaceGroup(-1740277065);
                SpacerKt.Spacer(ModifierBridges.height(Modifier.Companion, 6), composer, 6);
                Cursor2 listBuilder = ArraysKt.listBuilder();
                if (weakReason != null) {
                    listBuilder.add("这条密码偏弱（" + weakReason + "），建议换一个");
                }
                if (reused) {
                    listBuilder.add("这个密码在多个站点重复使用");
                }
                String warningText = ListsKt.joinToString(ArraysKt.buildList(listBuilder), "；", null, null, null, 62);
                long fontSize3 = TextUnitKt.getSp(12);
                long lineHeight2 = TextUnitKt.getSp(18);
                TextStyle textStyle3 = TextStyles.create(0L, fontSize3, null, FontFamilies.sourceHanSansFamily, 0L, 0, lineHeight2, 16646109);
                // A fixed color is used here instead of a theme color, so the warning looks the
                // same in light and dark themes.
                MaterialTextComposables.Text(warningText, null, ColorKt.Color(4288884013L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer, 384, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1758128818);
                composer.endReplaceGroup();
            }
            SpacerKt.Spacer(ModifierBridges.height(Modifier.Companion, 6), composer, 6);
            // The update time is always shown, formatted by LocalStore from the entry's updatedAt.
            String updatedText = StringFormat.concat("更新于 ", LocalStore.INSTANCE.timeText(vaultEntry.updatedAt));
            long fontSize4 = TextUnitKt.getSp(11);
            TextStyle textStyle4 = TextStyles.create(0L, fontSize4, null, FontFamilies.sourceHanSansFamily, 0L, 0, 0L, 16777181);
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
            }
            long text3Color = ((Boolean) composer.consume(LannoRoThemes.darkThemeLocal)).booleanValue() ? ColorScheme2.text3Dark : ColorScheme2.text3Light;
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
            MaterialTextComposables.Text(updatedText, null, text3Color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle4, composer, 0, 0, 131066);
            // Closes the column node started near the top, matching the earlier startReusableNode.
            composer.endNode();
            // Ends the trace section opened at the top only when tracing is active; both paths
            // return Unit.
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // Reached when the composer allows skipping, so none of the child content is emitted
        // again.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

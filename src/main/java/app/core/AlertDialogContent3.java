/*
 * Composes the body of an alert dialog: a padded column holding an optional icon, title and text,
 * followed by a box that holds the buttons. The Compose runtime calls invoke with a Composer and
 * change flags. The slot lambdas and packed colors come in through the constructor. Each optional
 * slot is wrapped in its own replace group and gets its own content color before its lambda runs,
 * and title and text also get a typography style. The column node is opened first and the button
 * box is nested inside it, so the two endNode calls at the end close both.
 */
package app.core;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.material3.tokens.DialogTokens;
import androidx.compose.material3.tokens.TypographyTokens;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.PaddingKt;

public final class AlertDialogContent3 implements Function2 {
    /**
     * Optional slots; a null icon, title or text emits an empty group instead of content.
     */
    public final ComposableLambda icon;
    public final ComposableLambda title;
    public final ComposableLambda text;
    /**
     * Colors are packed into longs and either wrapped in ColorValue or passed to
     * provideContentStyle, so each slot renders with its own content color.
     */
    public final long iconContentColor;
    public final long titleContentColor;
    public final long textContentColor;
    public final long buttonContentColor;
    /**
     * The buttons slot is emitted whatever the other slots hold, inside the nested box node.
     */
    public final ComposableLambda buttons;

    public AlertDialogContent3(ComposableLambda icon, ComposableLambda title, ComposableLambda text, long iconContentColor, long titleContentColor, long textContentColor, long buttonContentColor, ComposableLambda buttons) {
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.buttonContentColor = buttonContentColor;
        this.buttons = buttons;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Runs the body unless the low two bits of changed equal 2 and the composer permits
        // skipping. For example, changed 2 gives (2 & 3) != 2 as false, so the group may be
        // skipped, while changed 3 forces execution.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(-652798794, changed, -1, "androidx.compose.material3.AlertDialogContent.<anonymous> (AlertDialog.kt:315)");
            }
            // The column's modifier and measure policy are built before the node exists, because
            // the setters below write them into the node.
            Modifier modifier = PaddingKt.padding(Modifier.Companion, DialogTokens.contentPadding);
            ColumnMeasurePolicy columnPolicy = ColumnDefaults.columnMeasurePolicy(Arrangement.columnVertical, Alignment.columnHorizontal, composer, 0);
            // Key hash and local map are captured before startReusableNode, so they describe the
            // position of the column node itself.
            int currentCompositeKeyHash = ComposerKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            ComposeNodes.companion.getClass();
            Function0 nodeFactory = ComposeNodeSetters.nodeFactory;
            // A node can only be emitted when the composer has an applier; otherwise
            // invalidApplier is reported before any node is started.
            if (composer.getApplier() == null) {
                ComposerKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and only changed properties are rewritten.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = NodeUpdater.constructor_impl(composer);
            Function2 nodeSetter = ComposeNodeSetters.setMeasurePolicy;
            NodeUpdater.set_impl_2(updater, columnPolicy, nodeSetter);
            Function2 nodeSetter2 = ComposeNodeSetters.setCompositionLocalMap;
            NodeUpdater.set_impl_2(updater, currentCompositionLocalMap, nodeSetter2);
            Function2 nodeSetter3 = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids a redundant update on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                SharedHelpers.setCompositeKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, nodeSetter3);
            }
            Function2 nodeSetter4 = ComposeNodeSetters.setModifier;
            NodeUpdater.set_impl_2(updater, materialized, nodeSetter4);
            ComposableLambda icon = this.icon;
            // The null and non-null branches use different group keys, so the composer can tell
            // when the icon appears or disappears and replaces the group instead of mismatching
            // slots.
            if (icon == null) {
                composer.startReplaceGroup(346092326);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(346092327);
                // The icon lambda runs under a provided content color, and the remembered lambda
                // keeps its identity across recompositions.
                CompositionLocalsKt.CompositionLocalProvider(CompositionLocals.contentColor.provides(new ColorValue(this.iconContentColor)), ComposableLambdaKt.rememberComposableLambda(-1128150638, true, new SlotLambda(icon, 0), composer, 54), composer, ProvidedValueArray.$stable | 48);
                composer.endReplaceGroup();
            }
            ComposableLambda title = this.title;
            if (title == null) {
                // When title is null, the group opened here is closed by the shared
                // endReplaceGroup below, so each branch must open exactly one group.
                composer.startReplaceGroup(346396529);
            } else {
                composer.startReplaceGroup(346396530);
                TextStyle titleStyle = TypographyTokens.fromToken(TypographyKeys.titleKey, composer);
                // The title content lambda receives the icon slot along with the title.
                ComposableLambda titleContent = ComposableLambdaKt.rememberComposableLambda(71284337, true, new ActionSlotLambda(icon, title, 0), composer, 54);
                ContentStyles.provideContentStyle(this.titleContentColor, titleStyle, (kotlin.jvm.functions.Function2) titleContent, composer, 384);
            }
            composer.endReplaceGroup();
            ComposableLambda text = this.text;
            if (text == null) {
                composer.startReplaceGroup(347174009);
            } else {
                composer.startReplaceGroup(347174010);
                // Body text follows the same pattern as the title: its style comes from the text
                // typography token and its color from textContentColor.
                TextStyle textStyle = TypographyTokens.fromToken(TypographyKeys.textKey, composer);
                ComposableLambda textContent = ComposableLambdaKt.rememberComposableLambda(705583346, true, new SlotLambda(text, 1), composer, 54);
                ContentStyles.provideContentStyle(this.textContentColor, textStyle, (kotlin.jvm.functions.Function2) textContent, composer, 384);
            }
            composer.endReplaceGroup();
            // The button box is a second layout node nested inside the column; it reuses the
            // column's node factory and setters.
            ColumnLayout buttonsAlignment = new ColumnLayout(Alignment.buttonsHorizontal);
            BoxMeasurePolicy measurePolicy = LayoutBoxes.boxMeasurePolicy(Alignment.boxContent, false);
            int currentCompositeKeyHash2 = ComposerKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ModifierMaterializer.materialize(composer, buttonsAlignment);
            if (composer.getApplier() == null) {
                ComposerKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // One helper call applies the measure policy and composition locals to the box. The
            // same conditional key-hash update and modifier write follow, as for the column.
            Composer updater2 = HashUtils.applyMeasurePolicyAndLocals(composer, measurePolicy, nodeSetter, currentCompositionLocalMap2, nodeSetter2);
            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), currentCompositeKeyHash2)) {
                SharedHelpers.setCompositeKeyHash(currentCompositeKeyHash2, updater2, currentCompositeKeyHash2, nodeSetter3);
            }
            NodeUpdater.set_impl_2(updater2, materialized2, nodeSetter4);
            TextStyle buttonStyle = TypographyTokens.fromToken(TypographyKeys.buttonKey, composer);
            // Buttons get the button typography and buttonContentColor inside the box.
            ContentStyles.provideContentStyle(this.buttonContentColor, buttonStyle, (kotlin.jvm.functions.Function2) this.buttons, composer, 0);
            // The first endNode closes the box and the second closes the column, matching the two
            // startReusableNode calls in reverse order.
            composer.endNode();
            composer.endNode();
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        } else {
            // A skipped execution leaves the previously emitted nodes untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

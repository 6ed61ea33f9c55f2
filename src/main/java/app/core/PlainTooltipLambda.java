/*
 * Emits the container of a plain tooltip into composition. It creates one layout node whose
 * modifier stacks a shadow and a background, and whose measure policy aligns children at the top
 * start. Its children are the stored shape lambda, run with a content color and a text style
 * provided. When the composer reports that nothing needs to run, it skips the whole group instead.
 */
package app.core;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.material3.SurfaceKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.RectangleShapeKt;

public final class PlainTooltipLambda implements Function2 {
    public final float elevation;
    public final long containerColor;
    public final ComposableLambda shape;

    public PlainTooltipLambda(float elevation, long containerColor, ComposableLambda shape) {
        this.elevation = elevation;
        this.containerColor = containerColor;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        // The first argument is false only when the low two bits of changed equal 2, which lets
        // the composer skip; bit 0 is passed as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1573998995, changed, -1, "androidx.compose.material3.PlainTooltip.<anonymous> (Tooltip.kt:462)");
            }
            Modifier modifier = ModifierBridges.background(SurfaceKt.shadow(Modifier.Companion, PlainTooltipDefaults.shape, PlainTooltipDefaults.color, this.elevation, 8), PlainTooltipDefaults.backgroundColor, RectangleShapeKt.getRectangleShape());
            MeasurePolicy measurePolicy = LayoutBoxes.findColor(UiConstants.TopStart, false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierComposed = Delays.composed(composer, modifier);
            NodeFactory factory = ComposeUiNodeCompanion.constructor;
            // A missing applier is reported before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // While inserting, a new node comes from the factory; otherwise the existing node at
            // this position is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl_2(updater, measurePolicy, ComposeUiNodeCompanion.sMeasurePolicy);
            Updater.set_impl_2(updater, currentCompositionLocalMap, ComposeUiNodeCompanion.sLocalMap);
            KeyHashSetter keyHashSetter = ComposeUiNodeCompanion.setDerivedStateObservers;
            // The key hash is written on first insertion or when the remembered value differs, so
            // unchanged recompositions skip that write.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                NodeUpdates.applyKeyHash(compositeKeyHash, updater, compositeKeyHash, keyHashSetter);
            }
            Updater.set_impl_2(updater, modifierComposed, ComposeUiNodeCompanion.sModifier);
            TextStyle textStyle = MaterialTypography.currentTextStyle(TooltipTokens.TooltipTextStyle, composer);
            // containerColor is wrapped as a ColorValue and provided as LocalContentColor,
            // alongside the tooltip text style, for everything the shape lambda emits.
            ProvidedValue[] providedValues = {ContentLocals.LocalContentColor.provides(new ColorValue(this.containerColor)), MaterialTextComposables.LocalTextStyle.provides(textStyle)};
            CompositionLocalKt.CompositionLocalProvider(providedValues, this.shape, composer, ProvidedValue.$stable);
            // Closes the node opened by startReusableNode; the two calls must stay paired to keep
            // the composer's node structure balanced.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

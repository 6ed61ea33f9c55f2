/*
 * Composable content for a playback-speed chip. Unless the composer lets it skip, it emits one
 * centered box node, clipped to rounded corners and clickable through the given action. Inside the
 * box it places a single white, medium-weight 15sp label. The label shows a fixed word at normal
 * speed and a formatted speed otherwise. Node creation follows the composer's start-node,
 * set-properties, end-node protocol.
 */
package app.core;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

public final class PlaybackSpeedLabel implements Function2 {
    public final Modifier modifier;
    public final Function0 action;
    public final float speed;
    public final Modifier label;

    public PlaybackSpeedLabel(Modifier modifier, Function0 action, float speed, Modifier label) {
        this.modifier = modifier;
        this.action = action;
        this.speed = speed;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer $composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        // Skips all emission when the low two bits of $changed equal 2 and the composer allows
        // skipping. The earlier node and text then stay as they were.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {

            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(195900215, $changed, -1, "com.lannoro.ui.player.PlayerBottomControls.<anonymous>.<anonymous>.<anonymous> (PlayerLayer.kt:7090)");
            }

            Shape corners = RoundedShapes.ofRadius(14);
            // Clipping comes before clickable in the chain, so the click's drawing is confined to
            // the rounded shape.
            Modifier clipped = ClipKt.clip(modifier, corners);
            Modifier clickable = Clickables.clickable(15, null, action, clipped, false);
            MeasurePolicy policy = BoxLayouts.policyFor(Alignments.CENTER, false);
            long keyHash = ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0);
            // Folds the 64-bit key hash into an int by XORing its two halves. For example,
            // 0x0000000100000002 becomes 3.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = Delays.materialize($composer, clickable);
            Function0 constructor = NodeSetters.CONSTRUCTOR;
            // A missing applier is reported through invalidApplier before any node is started.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // While inserting (first composition), a new node is built from the constructor.
            // Afterwards, the existing node is reused and only updated below.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            // The measure policy, composition locals, key hash and modifier are written into the
            // node after reconcile. The modifier is materialised against this composer, so node
            // and modifier stay in step.
            Composer updater = NodeUpdater.constructor_impl($composer);
            NodeUpdater.set_impl_2(updater, policy, NodeSetters.SET_POLICY);
            NodeUpdater.set_impl_2(updater, locals, NodeSetters.SET_LOCALS);
            NodeUpdater.set_impl_2(updater, hash, NodeSetters.SET_KEY_HASH);
            NodeUpdater.reconcile_impl(updater, NodeSetters.RECONCILE);
            NodeUpdater.set_impl_2(updater, materialized, NodeSetters.SET_MODIFIER);

            float speed = this.speed;
            // Only an exact 1.0F shows the fixed label. For example, 1.5F, or 1.0000001F, goes
            // through BoostSpeed.format.
            String text = speed == 1.0F ? "倍速" : BoostSpeed.format(speed);
            long color = ColorValue.white;
            long fontSize = TextUnitKt.getSp(15);
            FontWeight weight = FontWeight.Companion.getMedium();
            // The label modifier passed in is applied to the text, not to the box, which already
            // carries the clip and click handling.
            MaterialTextComposables.Text(
                    text,
                    label,
                    color,
                    fontSize,
                    weight,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    $composer,
                    1597872,
                    27648,
                    237480);
            // Closes the node opened by startReusableNode. Leaving it out would leave the
            // composer's node stack unbalanced.
            $composer.endNode();

            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}

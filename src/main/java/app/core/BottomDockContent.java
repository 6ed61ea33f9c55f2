/*
 * Compose content lambda for a bottom dock. It is called with a Composer and changed flags and
 * runs one of two branches, chosen by variant. Variant 0 draws a surface with square bottom
 * corners, a remembered pointer handler and the content color. Its content is a new instance of
 * this same class with variant 1, carrying every captured value. Variant 1 emits two nested column
 * layout nodes. Inside them are two animated-visibility blocks, driven by expanded and by its
 * negation: one is built from AnimatedVisibilityContent and the other from
 * BottomDockAnimatedContent.
 */
package app.core;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.shape.RoundedCornerShape;
import android.view.Surface;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Instances are plain value holders with only final fields, so every call on a given instance
 * reads the same captured values.
 */
public final class BottomDockContent implements Function2 {
   /**
    * Zero selects the surface branch and any other value selects the column branch; the surface
    * branch always creates its child with 1.
    */
   public final int variant;
   /**
    * Variant 0 copies every captured field into its child; variant 1 uses expanded only for
    * visibility and splits the rest between the two content lambdas.
    */
   public final boolean expanded$inlined;
   public final Function1 items$inlined;
   public final float height$inlined;
   public final BrowserController state$inlined;
   public final Map tints$inlined;
   public final int index$inlined;
   public final Function1 badge$inlined;
   public final boolean enabled$inlined;
   public final float padding$inlined;

   public BottomDockContent(
      boolean expanded,
      Function1 items,
      float height,
      BrowserController state,
      Map tints,
      int index,
      Function1 badge,
      boolean enabled,
      float padding,
      int variant
   ) {
      this.variant = variant;
      this.expanded$inlined = expanded;
      this.items$inlined = items;
      this.height$inlined = height;
      this.state$inlined = state;
      this.tints$inlined = tints;
      this.index$inlined = index;
      this.badge$inlined = badge;
      this.enabled$inlined = enabled;
      this.padding$inlined = padding;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      Modifier.Companion modifier = Modifier.Companion;
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // shouldExecute is told whether the low two bits of changed differ from 2; when it
            // returns false the body is not run and skipToGroupEnd moves past this group's
            // previous content instead.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1958913453, changed, -1, "com.lannoro.ui.BottomDock.<anonymous> (BottomDock.kt:206)");
               }

               Modifier fillModifier = NullDelegate.fillFraction(modifier, 1.0F);
               // The handler is stored in the composition on the first run and read back
               // afterwards, so pointerInput receives the same DockPointerHandler instance with
               // the constant Unit key on every recomposition.
               Object handler = composer.rememberedValue();
               if (handler == Composer.Companion.getEmpty()) {
                  handler = DockPointerHandler.instance;
                  composer.updateRememberedValue(handler);
               }

               Modifier pointerModifier = PointerInputKt.pointerInput(fillModifier, unit, (PointerInputEventHandler)handler);
               float zero = 0;
               float dockHeight = BottomDockKt.dockHeight;
               Shape defaultShape = DpDefaults.shape;
               float iconSize = BottomDockKt.iconSize;
               // RoundedCornerShape takes top-start, top-end, bottom-end and bottom-start in that
               // order, so the top two corners are rounded by iconSize and the bottom two stay
               // square.
               Shape shape = new RoundedCornerShape(
                  new ZeroCornerSize(iconSize),
                  new ZeroCornerSize(iconSize),
                  new ZeroCornerSize(zero),
                  new ZeroCornerSize(zero)
               );
               long color = BookmarkExporter.contentColor(composer);
               boolean enabled = this.enabled$inlined;
               float padding = this.padding$inlined;
               // The content slot gets a variant 1 instance wrapped by rememberComposableLambda,
               // which keeps one lambda object across recompositions under its key while the block
               // it wraps is swapped for the newest instance.
               Surface.surface(
                  pointerModifier,
                  shape,
                  color,
                  0L,
                  0.0F,
                  0.0F,
                  null,
                  ComposableLambdaKt.rememberComposableLambda(
                     -763650194,
                     true,
                     new BottomDockContent(
                        this.expanded$inlined,
                        this.items$inlined,
                        this.height$inlined,
                        this.state$inlined,
                        this.tints$inlined,
                        this.index$inlined,
                        this.badge$inlined,
                        enabled,
                        padding,
                        1
                     ),
                     composer,
                     54
                  ),
                  composer,
                  12582912,
                  120
               );
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               // Skipped composition: the previously emitted surface is left as it was.
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  // This trace key equals the key under which variant 0 remembered this lambda.
                  ComposerKt.traceEventStart(-763650194, changed, -1, "com.lannoro.ui.BottomDock.<anonymous>.<anonymous> (BottomDock.kt:228)");
               }

               // Outer column node, with children stacked from the top and aligned to the start.
               Modifier outerModifier = SnapshotList.fillMaxWidth(NullDelegate.fillFraction(modifier, 1.0F));
               VerticalArrangement top = Arrangement.top;
               Alignment.Horizontal start = Alignments.start;
               MeasurePolicy measurePolicy = ColumnDefaults.measurePolicy(top, start, composer, 0);
               long keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
               // Folds the 64-bit key hash into an int by XOR of its high and low halves; for
               // 0x0000000100000002 that gives 1 ^ 2 = 3.
               int compositeKeyHash = (int)(keyHash ^ keyHash >>> 32);
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = Delays.materialize(composer, outerModifier);
               ComposeNode.Companion.getClass();
               Function0 factory = ComposeNodeCompanion.constructor;
               // The applier is checked before any node is started; invalidApplier is called when
               // the composer has none.
               if (composer.getApplier() == null) {
                  ComposablesKt.invalidApplier();
               }

               composer.startReusableNode();
               // On the first composition a new node is built from factory; on later passes the
               // existing node is reused, so the property setters below run on both paths.
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               // Node properties are written in a fixed order: measure policy, composition locals,
               // key hash, reconcile, then the materialized modifier. The inner node repeats the
               // same order through the initNode and applyCompositeKeyHash helpers.
               Composer updater = ComposerImpl.constructor_impl(composer);
               Function2 setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy;
               ComposerImpl.set_impl_2(updater, measurePolicy, setMeasurePolicy);
               Function2 setLocalMap = ComposeNodeCompanion.setCompositionLocalMap;
               ComposerImpl.set_impl_2(updater, localMap, setLocalMap);
               Integer hash = compositeKeyHash;
               Function2 setHash = ComposeNodeCompanion.setCompositeKeyHash;
               ComposerImpl.set_impl_2(updater, hash, setHash);
               NodeReconciler reconciler = ComposeNodeCompanion.reconcile;
               ComposerImpl.reconcile_impl(updater, reconciler);
               Function2 setModifier = ComposeNodeCompanion.setModifier;
               ComposerImpl.set_impl_2(updater, materialized, setModifier);
               Modifier innerFill = NullDelegate.fillFraction(modifier, 1.0F);
               float pillRadius = BottomDockKt.pillRadius;
               float horizontalPadding = BottomDockKt.padding;
               // The inner column gets padding built from horizontalPadding passed twice plus
               // smallPadding and pillRadius, inside the outer column.
               Modifier innerModifier = PreferenceKeys.padding(innerFill, horizontalPadding, BottomDockKt.smallPadding, horizontalPadding, pillRadius);
               MeasurePolicy innerPolicy = ColumnDefaults.measurePolicy(top, start, composer, 0);
               long innerKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
               int innerCompositeKeyHash = (int)(innerKeyHash ^ innerKeyHash >>> 32);
               CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier innerMaterialized = Delays.materialize(composer, innerModifier);
               if (composer.getApplier() == null) {
                  ComposablesKt.invalidApplier();
               }

               // This second node becomes a child of the first because the first has not been
               // ended yet.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               Composer innerUpdater = NodeInit.initNode(composer, innerPolicy, setMeasurePolicy, innerLocalMap, setLocalMap);
               NodeHash.applyCompositeKeyHash(innerCompositeKeyHash, innerUpdater, setHash, innerUpdater, reconciler);
               ComposerImpl.set_impl_2(innerUpdater, innerMaterialized, setModifier);
               // These enter and exit specs serve the expanded block; the collapsed block builds
               // its own from the same arguments.
               ComposableLambda enter = Transitions.enter(Animate.tween(180, null, 6), 14);
               ExitSpec exit = Transitions.exit(Animate.tween(180, null, 6), 14);
               Function1 items = this.items$inlined;
               BrowserController state = this.state$inlined;
               int index = this.index$inlined;
               Function1 badge = this.badge$inlined;
               boolean enabled = this.enabled$inlined;
               // The expanded content receives height and tints; the collapsed content receives
               // padding instead, and neither one receives expanded.
               ComposableLambda expandedContent = ComposableLambdaKt.rememberComposableLambda(
                  114209578,
                  true,
                  new AnimatedVisibilityContent(items, this.height$inlined, state, this.tints$inlined, index, badge, enabled),
                  composer,
                  54
               );
               boolean expanded = this.expanded$inlined;
               // The two blocks get opposite visibility targets: expanded true targets the first
               // block visible and the second hidden, and false does the reverse.
               Animate.animatedVisibility(expanded, null, enter, exit, null, expandedContent, composer, 1600518);
               Animate.animatedVisibility(
                  !expanded,
                  null,
                  Transitions.enter(Animate.tween(180, null, 6), 14),
                  Transitions.exit(Animate.tween(180, null, 6), 14),
                  null,
                  ComposableLambdaKt.rememberComposableLambda(
                     -810180269,
                     true,
                     new BottomDockAnimatedContent(items, this.padding$inlined, state, enabled, index, badge),
                     composer,
                     54
                  ),
                  composer,
                  1600518
               );
               // Closes the inner column node, then the outer one, matching the two
               // startReusableNode calls.
               composer.endNode();
               composer.endNode();
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}

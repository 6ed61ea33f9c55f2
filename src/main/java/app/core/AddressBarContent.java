/*
 * Draws an address bar's content as one row: a favicon box, a small spacer, and then either an
 * editable text field with a clear button or a read-only title with a refresh button, depending on
 * expandedState. The favicon and load progress come from the BrowserController's states, and
 * reading them here makes the lambda recompose when they change. The text field reads and writes
 * textState, and focus changes go to a handler that holds focusState and expandedState. Each
 * layout node is opened with startReusableNode and closed with endNode in strict nesting, and
 * every replace group started in a branch is closed by exactly one endReplaceGroup.
 */
package app.core;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.layout.RowMeasurePolicy;

import android.graphics.Bitmap;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class AddressBarContent implements Function2 {
   /**
    * In collapsed mode, picks the title look: true gives the primary text style with the third
    * text color, false gives the secondary style with the scheme's onSurface color.
    */
   public final boolean enabled;
   /**
    * Title shown in collapsed mode, where it takes the row width left over by the fixed-size
    * boxes.
    */
   public final String text;
   /**
    * Supplies the favicon and progress states read during composition, and is the target of the
    * remembered reload action.
    */
   public final BrowserController pageState;
   /**
    * Drawn at iconSize with the third text color in place of the favicon while the controller's
    * favicon is null; the clear button uses a separate close icon.
    */
   public final ImageVector clearIcon;
   /**
    * Holds a Boolean: true shows the text field and clear button, false shows the title and
    * refresh button; it is also passed to the focus handler.
    */
   public final MutableState expandedState;
   /**
    * Reaches the UI only through the text field's keyboard action, wrapped in a remembered
    * CallbackAdapter; the clear button runs ClearTextAction instead.
    */
   public final Function0 onClearClick;
   /**
    * Applied to the text field's full-width modifier through applyColors.
    */
   public final AddressBarColors colors;
   /**
    * Holds the field's TextEditorValue, which is read for display and for the empty-text
    * placeholder check and is bound into both the value setter and the clear action.
    */
   public final MutableState textState;
   /**
    * Used only to build the remembered FocusChangeHandler, together with expandedState.
    */
   public final MutableState focusState;

   public AddressBarContent(boolean enabled, String text, BrowserController pageState, ImageVector clearIcon, MutableState expandedState, Function0 onClearClick, AddressBarColors colors, MutableState textState, MutableState focusState) {
      this.enabled = enabled;
      this.text = text;
      this.pageState = pageState;
      this.clearIcon = clearIcon;
      this.expandedState = expandedState;
      this.onClearClick = onClearClick;
      this.colors = colors;
      this.textState = textState;
      this.focusState = focusState;
   }

   /**
    * Emits the whole row when the changed flags require it, otherwise skips to the group end so
    * the previous output stays; returns Unit in both cases.
    */
   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      int changed = (Integer)changedObject;
      // Runs the body unless the low two bits equal 2 and the composer allows skipping; for
      // example changed = 6 has low bits 2 and may skip, while changed = 1 always runs.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposeTraceKt.isTraceInProgress()) {
            // Trace events start only while a system trace is running, and each start is matched
            // by a traceEventEnd before the method returns.
            ComposeTraceKt.traceEventStart(331127873, changed, -1, "com.lannoro.ui.AddressBar.<anonymous> (AddressBar.kt:211)");
         }

         Modifier.Companion modifier = Modifier.Companion;
         FillType fillElement = SizeModifiers.FILL;
         // The row fills the available space, with horizontal padding from AddressBarDefaults and
         // zero vertical padding.
         Modifier rowModifier = PaddingModifiers.padding(fillElement, AddressBarDefaults.horizontalPadding, 0.0F, 2);
         Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
         // Children are placed from the start edge and centered vertically.
         RowMeasurePolicy rowPolicy = RowDefaults.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
         long rowKeyHash = ComposerKt.getCurrentCompositeKeyHashCode(composer, 0);
         // Folds the 64-bit key hash into an int by XOR-ing its high half into its low half; for
         // example 0x0000000100000002 gives 2 ^ 1 = 3.
         int rowKeyHashInt = (int)(rowKeyHash ^ rowKeyHash >>> 32);
         CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
         // Resolves composed modifiers against the current composition before they are set on the
         // node.
         Modifier rowMaterialized = Delays.materializeModifier(composer, rowModifier);
         ComposeUiNode.Companion.getClass();
         NodeFactory nodeFactory = ComposeNodeSetters.constructor;
         // Stops before any node is emitted if the composer has no applier to receive it.
         if (composer.getApplier() == null) {
            ComposerKt.invalidApplier();
         }

         composer.startReusableNode();
         // On first composition a new layout node is built from the shared factory; on
         // recomposition the node already at this position is reused.
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         Composer rowUpdater = Updater.constructor_impl(composer);
         Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
         // The row node gets its measure policy, composition locals, key hash and modifier in that
         // order, with a reconcile step for the key hash before the modifier is set.
         Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy);
         Function2 setLocalMap = ComposeNodeSetters.setCompositionLocalMap;
         Updater.set_impl_2(rowUpdater, rowLocalMap, setLocalMap);
         Integer rowKeyHashValue = rowKeyHashInt;
         Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
         Updater.set_impl_2(rowUpdater, rowKeyHashValue, setKeyHash);
         NodeReconcile reconcileKeyHash = ComposeNodeSetters.reconcileKeyHash;
         Updater.reconcile_impl(rowUpdater, reconcileKeyHash);
         Function2 setModifier = ComposeNodeSetters.setModifier;
         Updater.set_impl_2(rowUpdater, rowMaterialized, setModifier);
         // Needed by the weight modifiers below, which give the field box or the title whatever
         // width the fixed-size boxes leave.
         RowScope rowScope = RowScopeInstance.INSTANCE;
         float iconBoxSize = AddressBarDefaults.iconBoxSize;
         // A fixed square of iconBoxSize with its content centered, holding either the favicon or
         // the placeholder icon.
         Modifier faviconBoxModifier = SizeModifiers.size(modifier, iconBoxSize);
         Alignment center = Alignments.CENTER;
         BoxMeasurePolicy faviconBoxPolicy = LayoutBoxes.measurePolicy(center, false);
         long faviconKeyHash = ComposerKt.getCurrentCompositeKeyHashCode(composer, 0);
         int faviconKeyHashInt = (int)(faviconKeyHash ^ faviconKeyHash >>> 32);
         CompositionLocalMap faviconLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier faviconMaterialized = Delays.materializeModifier(composer, faviconBoxModifier);
         if (composer.getApplier() == null) {
            ComposerKt.invalidApplier();
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         // Same node setup as the row, done through helpers that reuse the same setter functions
         // for every node.
         Composer faviconUpdater = NodeUpdates.setMeasurePolicyAndLocals(composer, faviconBoxPolicy, setMeasurePolicy, faviconLocalMap, setLocalMap);
         NodeUpdates.setKeyHash(faviconKeyHashInt, faviconUpdater, setKeyHash, faviconUpdater, reconcileKeyHash);
         Updater.set_impl_2(faviconUpdater, faviconMaterialized, setModifier);
         BrowserController controller = this.pageState;
         // Reading the state here subscribes this composition, so a new or cleared favicon
         // switches the branch below.
         Bitmap favicon = (Bitmap)controller.favicon.getValue();
         float iconSize = AddressBarDefaults.iconSize;
         if (favicon != null) {
            // The two branches use different group keys, so switching between the bitmap and the
            // placeholder replaces the group's contents rather than reusing mismatched slots.
            composer.startReplaceGroup(-1238103495);
            // The bitmap is drawn at a fixed size of 20 and clipped to DpDefaults.clipShape, not
            // at iconSize.
            ImageComposables.image(new BitmapImage(favicon), null, ClipModifiers.clip(SizeModifiers.size(modifier, 20), DpDefaults.clipShape), null, composer, 48, 248);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1237774182);
            if (ComposeTraceKt.isTraceInProgress()) {
               ComposeTraceKt.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
            }

            // Picks the dark or light variant of the third text color from the theme's dark-mode
            // composition local.
            long placeholderTint = ((Boolean)composer.consume(LannoRoThemes.localDarkTheme)).booleanValue() ? ColorScheme2.text3Dark : ColorScheme2.text3Light;
            if (ComposeTraceKt.isTraceInProgress()) {
               ComposeTraceKt.traceEventEnd();
            }

            Modifier placeholderModifier = SizeModifiers.size(modifier, iconSize);
            IconComposables.icon(this.clearIcon, null, placeholderModifier, placeholderTint, composer, 432, 0);
            composer.endReplaceGroup();
         }

         // Closes the favicon box opened above.
         composer.endNode();
         // A gap of 4 between the favicon box and the rest of the row.
         SpacerKt.Spacer(SizeModifiers.width(modifier, 4), composer, 6);
         MutableState expanded = this.expandedState;
         // The stored value is cast to Boolean, so a null in expandedState throws here.
         if ((Boolean)expanded.getValue()) {
            composer.startReplaceGroup(-1172389936);
            // Weight 1 makes the field box take the remaining row width; start-center alignment
            // stacks the placeholder text and the field at the same spot.
            Modifier fieldBoxModifier = WeightModifiers.weight(rowScope, 1.0F);
            BoxMeasurePolicy fieldBoxPolicy = LayoutBoxes.measurePolicy(Alignments.CENTER_START, false);
            long fieldKeyHash = ComposerKt.getCurrentCompositeKeyHashCode(composer, 0);
            int fieldKeyHashInt = (int)(fieldKeyHash ^ fieldKeyHash >>> 32);
            CompositionLocalMap fieldLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier fieldMaterialized = Delays.materializeModifier(composer, fieldBoxModifier);
            if (composer.getApplier() == null) {
               ComposerKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            Composer fieldUpdater = NodeUpdates.setMeasurePolicyAndLocals(composer, fieldBoxPolicy, setMeasurePolicy, fieldLocalMap, setLocalMap);
            NodeUpdates.setKeyHash(fieldKeyHashInt, fieldUpdater, setKeyHash, fieldUpdater, reconcileKeyHash);
            Updater.set_impl_2(fieldUpdater, fieldMaterialized, setModifier);
            MutableState textValueState = this.textState;
            // The placeholder shows only while the field's text is empty; with "a" typed nothing
            // is drawn. Each branch opens its own group, and the single endReplaceGroup after them
            // closes whichever one ran.
            if (((TextEditorValue)textValueState.getValue()).annotatedString.text.length() == 0) {
               composer.startReplaceGroup(-1335032231);
               TextStyle placeholderStyle = LannoRoTextStyles.primary;
               if (ComposeTraceKt.isTraceInProgress()) {
                  ComposeTraceKt.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
               }

               long placeholderColor = ((Boolean)composer.consume(LannoRoThemes.localDarkTheme)).booleanValue() ? ColorScheme2.text3Dark : ColorScheme2.text3Light;
               if (ComposeTraceKt.isTraceInProgress()) {
                  ComposeTraceKt.traceEventEnd();
               }

               // Placeholder text in the primary style with the third text color.
               MaterialTextComposables.text("搜索或输入网址", null, placeholderColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, placeholderStyle, composer, 6, 12607488, 114682);
            } else {
               composer.startReplaceGroup(-1344907002);
            }

            composer.endReplaceGroup();
            TextEditorValue textValue = (TextEditorValue)textValueState.getValue();
            TextStyle fieldBaseStyle = LannoRoTextStyles.primary;
            if (ComposeTraceKt.isTraceInProgress()) {
               ComposeTraceKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
            }

            ColorScheme colorScheme = (ColorScheme)composer.consume(LocalColorSchemeHolder.localColorScheme);
            if (ComposeTraceKt.isTraceInProgress()) {
               ComposeTraceKt.traceEventEnd();
            }

            // Copies the primary style with its color set to the scheme's onSurface.
            TextStyle fieldStyle = TextStyles.copy(fieldBaseStyle, ColorSchemeColors.onSurface(colorScheme), 0L, null, null, 0L, 0, 0L, 16777214);
            // The cursor is drawn with a brush made from ComposeHelpers.cursorColor.
            Transformer cursorBrush = new Transformer(ComposeHelpers.cursorColor(composer));
            KeyboardOptions keyboardOptions = new KeyboardOptions(5, 2, 115);
            Function0 onAction = this.onClearClick;
            // The adapter is rebuilt whenever onClearClick compares unequal to the value seen in
            // the last composition, so the keyboard action does not keep an outdated callback.
            boolean actionChanged = composer.changed(onAction);
            Object rememberedAction = composer.rememberedValue();
            if (actionChanged || rememberedAction == Composer.Companion.getEmpty()) {
               rememberedAction = new CallbackAdapter(onAction, 2);
               composer.updateRememberedValue(rememberedAction);
            }

            Function1 actionCallback = (Function1)rememberedAction;
            // Only the second KeyboardActions slot is set, to the remembered adapter; the others
            // are null.
            KeyboardActions keyboardActions = new KeyboardActions(null, actionCallback, null, 61);
            Modifier fieldModifier = ModifierExtensions.applyColors(SizeModifiers.fillMaxWidth(modifier, 1.0F), this.colors);
            Object rememberedFocusHandler = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // Remembered once with no keys, so the handler keeps the focusState and expandedState
            // objects from the first composition even if later calls pass different ones.
            if (rememberedFocusHandler == composerCompanion.getEmpty()) {
               rememberedFocusHandler = new FocusChangeHandler(this.focusState, expanded, 0);
               composer.updateRememberedValue(rememberedFocusHandler);
            }

            // The focus handler is attached after applyColors, on the full-width modifier.
            Modifier focusedModifier = FocusEvents.onFocusChanged(fieldModifier, (Function1)rememberedFocusHandler);
            Object rememberedValueSetter = composer.rememberedValue();
            // Remembered once and passed as the field's value-change callback, bound to textState.
            if (rememberedValueSetter == composerCompanion.getEmpty()) {
               rememberedValueSetter = new StateSetter(textValueState, 5);
               composer.updateRememberedValue(rememberedValueSetter);
            }

            // The field shows the current textValue with the focus-aware modifier, the recolored
            // style, the keyboard options and actions, and the cursor brush.
            TextFields.basicTextField(textValue, (Function1)rememberedValueSetter, focusedModifier, false, fieldStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, cursorBrush, null, composer, 102236208, 0);
            // Closes the field box.
            composer.endNode();
            Modifier clearBoxModifier = SizeModifiers.size(modifier, iconBoxSize);
            // The interaction source and clear action are remembered in a fixed order, and that
            // order has to stay the same on every composition of this branch.
            Object rememberedSource = composer.rememberedValue();
            if (rememberedSource == composerCompanion.getEmpty()) {
               rememberedSource = new ClickInteractionSource();
               composer.updateRememberedValue(rememberedSource);
            }

            ClickInteractionSource clearInteractions = (ClickInteractionSource)rememberedSource;
            Object rememberedClear = composer.rememberedValue();
            if (rememberedClear == composerCompanion.getEmpty()) {
               // Bound to textState and run when the clear box is tapped.
               rememberedClear = new ClearTextAction(textValueState, 1);
               composer.updateRememberedValue(rememberedClear);
            }

            // The whole iconBoxSize square around the close icon is clickable.
            Modifier clearClickable = ClickableModifiers.clickable(clearBoxModifier, clearInteractions, null, false, (Function0)rememberedClear, 28);
            BoxMeasurePolicy clearBoxPolicy = LayoutBoxes.measurePolicy(center, false);
            long clearKeyHash = ComposerKt.getCurrentCompositeKeyHashCode(composer, 0);
            int clearKeyHashInt = (int)(clearKeyHash ^ clearKeyHash >>> 32);
            CompositionLocalMap clearLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier clearMaterialized = Delays.materializeModifier(composer, clearClickable);
            if (composer.getApplier() == null) {
               ComposerKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            Composer clearUpdater = NodeUpdates.setMeasurePolicyAndLocals(composer, clearBoxPolicy, setMeasurePolicy, clearLocalMap, setLocalMap);
            NodeUpdates.setKeyHash(clearKeyHashInt, clearUpdater, setKeyHash, clearUpdater, reconcileKeyHash);
            Updater.set_impl_2(clearUpdater, clearMaterialized, setModifier);
            ImageVector closeIcon = ModifierExtensions.closeIcon();
            long closeTint = ComposeHelpers.iconTint(composer);
            // Close icon at iconSize with a content description and the tint from
            // ComposeHelpers.iconTint.
            IconComposables.icon(closeIcon, "清空", SizeModifiers.size(modifier, iconSize), closeTint, composer, 432, 0);
            composer.endNode();
            // Closes the expanded-mode group.
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-1169873325);
            boolean isEnabled = this.enabled;
            // Only the style is chosen here; the color branches below each open and close their
            // own replace group.
            TextStyle titleStyle = isEnabled ? LannoRoTextStyles.primary : LannoRoTextStyles.secondary;
            long titleColor;
            if (isEnabled) {
               composer.startReplaceGroup(-1169743714);
               if (ComposeTraceKt.isTraceInProgress()) {
                  ComposeTraceKt.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
               }

               titleColor = ((Boolean)composer.consume(LannoRoThemes.localDarkTheme)).booleanValue() ? ColorScheme2.text3Dark : ColorScheme2.text3Light;
               if (ComposeTraceKt.isTraceInProgress()) {
                  ComposeTraceKt.traceEventEnd();
               }

               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-1169666958);
               if (ComposeTraceKt.isTraceInProgress()) {
                  ComposeTraceKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
               }

               ColorScheme colorScheme = (ColorScheme)composer.consume(LocalColorSchemeHolder.localColorScheme);
               if (ComposeTraceKt.isTraceInProgress()) {
                  ComposeTraceKt.traceEventEnd();
               }

               titleColor = ColorSchemeColors.onSurface(colorScheme);
               composer.endReplaceGroup();
            }

            Modifier titleModifier = WeightModifiers.weight(rowScope, 1.0F);
            // Weight 1 gives the title the width between the favicon box and the refresh box.
            MaterialTextComposables.text(this.text, titleModifier, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960, 110584);
            int progress = ((Number)controller.progress.getValue()).intValue();
            // 1 while a page load is in progress, 0 otherwise
            int loadingFlag;
            // Progress from 1 to 99 counts as loading; for example 42 spins the icon, while 0, 100
            // or a negative value leave it idle.
            if (1 <= progress && progress < 100) {
               loadingFlag = 1;
            } else {
               loadingFlag = 0;
            }

            // Created on every collapsed composition, loading or not, so the remembered slots keep
            // the same order; the value runs from 0 to 360 over a linear tween of 900 repeated
            // without end.
            AnimatedFloatState rotation = Delays.animateFloat(Delays.rememberInfiniteTransition(6, 0, composer), 0.0F, 360.0F, FontWeightHolder.infiniteRepeatable(FontWeightHolder.tween(900, Easings.LINEAR, 2)), composer, 29112, 0);
            // Fixed square of iconBoxSize holding the refresh icon and, on top of it, the
            // clickable layer.
            Modifier refreshBoxModifier = SizeModifiers.size(modifier, iconBoxSize);
            BoxMeasurePolicy refreshBoxPolicy = LayoutBoxes.measurePolicy(center, false);
            long refreshKeyHash = ComposerKt.getCurrentCompositeKeyHashCode(composer, 0);
            int refreshKeyHashInt = (int)(refreshKeyHash ^ refreshKeyHash >>> 32);
            CompositionLocalMap refreshLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier refreshMaterialized = Delays.materializeModifier(composer, refreshBoxModifier);
            if (composer.getApplier() == null) {
               ComposerKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            Composer refreshUpdater = NodeUpdates.setMeasurePolicyAndLocals(composer, refreshBoxPolicy, setMeasurePolicy, refreshLocalMap, setLocalMap);
            NodeUpdates.setKeyHash(refreshKeyHashInt, refreshUpdater, setKeyHash, refreshUpdater, reconcileKeyHash);
            Updater.set_impl_2(refreshUpdater, refreshMaterialized, setModifier);
            ImageVector refreshIcon = LannoRoIcons.refresh;
            // The refresh icon is built once on a 24 by 24 viewport and cached in
            // LannoRoIcons.refresh for later calls.
            if (refreshIcon == null) {
               // The path is filled black, and the icon call below recolors it with refreshTint.
               ImageVector.Builder builder = new ImageVector.Builder("Filled.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96, null);
               int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
               Transformer blackFill = new Transformer(ZERO.BLACK);
               PathBuilder path = new PathBuilder(0, false);
               path.moveTo(17.65F, 6.35F);
               path.curveTo(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
               path.curveToRelative(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
               path.reflectiveCurveToRelative(3.57F, 8.0F, 7.99F, 8.0F);
               path.curveToRelative(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
               path.horizontalLineToRelative(-2.08F);
               path.curveToRelative(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
               path.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
               path.reflectiveCurveToRelative(2.69F, -6.0F, 6.0F, -6.0F);
               path.curveToRelative(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
               path.lineTo(13.0F, 11.0F);
               path.horizontalLineToRelative(7.0F);
               path.verticalLineTo(4.0F);
               path.lineToRelative(-2.35F, 2.35F);
               path.close();
               // Adds the finished path nodes to the builder as a single filled path.
               ImageVectorPaths.addPath(builder, path.nodes, blackFill);
               refreshIcon = builder.build();
               LannoRoIcons.refresh = refreshIcon;
            }

            long refreshTint;
            // Loading uses the scheme's primary color and idle uses the third text color; both
            // branches are closed by the one endReplaceGroup after them.
            if (loadingFlag != 0) {
               composer.startReplaceGroup(112993626);
               if (ComposeTraceKt.isTraceInProgress()) {
                  ComposeTraceKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
               }

               ColorScheme colorScheme = (ColorScheme)composer.consume(LocalColorSchemeHolder.localColorScheme);
               if (ComposeTraceKt.isTraceInProgress()) {
                  ComposeTraceKt.traceEventEnd();
               }

               refreshTint = ColorSchemeColors.primary(colorScheme);
            } else {
               composer.startReplaceGroup(112994616);
               if (ComposeTraceKt.isTraceInProgress()) {
                  ComposeTraceKt.traceEventStart(-1950846454, 6, -1, "com.lannoro.ui.LannoRoColors.<get-text3> (Theme.kt:325)");
               }

               refreshTint = ((Boolean)composer.consume(LannoRoThemes.localDarkTheme)).booleanValue() ? ColorScheme2.text3Dark : ColorScheme2.text3Light;
               if (ComposeTraceKt.isTraceInProgress()) {
                  ComposeTraceKt.traceEventEnd();
               }
            }

            composer.endReplaceGroup();
            // The refresh icon is drawn 2 larger than iconSize.
            Modifier refreshIconModifier = SizeModifiers.size(modifier, iconSize + 2);
            Modifier rotationModifier;
            if (loadingFlag != 0) {
               composer.startReplaceGroup(112999765);
               // The rotation layer is rebuilt when the animated state object changes, and it is
               // applied only while loading, so the idle icon is not rotated.
               boolean rotationChanged = composer.changed(rotation);
               Object rememberedRotation = composer.rememberedValue();
               if (rotationChanged || rememberedRotation == Composer.Companion.getEmpty()) {
                  rememberedRotation = new RotationLayer(rotation, 3);
                  composer.updateRememberedValue(rememberedRotation);
               }

               rotationModifier = ComposeHelpers.graphicsLayer(modifier, (Function1)rememberedRotation);
               composer.endReplaceGroup();
            } else {
               // An empty group keeps the group structure of the idle case matched to the loading
               // case.
               composer.startReplaceGroup(113001019);
               composer.endReplaceGroup();
               rotationModifier = modifier;
            }

            // Rotation is chained after the size modifier, so the icon turns inside its fixed
            // size.
            IconComposables.icon(refreshIcon, "刷新", refreshIconModifier.then(rotationModifier), refreshTint, composer, 48, 0);
            Object rememberedSource = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedSource == composerCompanion.getEmpty()) {
               rememberedSource = new ClickInteractionSource();
               composer.updateRememberedValue(rememberedSource);
            }

            ClickInteractionSource reloadInteractions = (ClickInteractionSource)rememberedSource;
            // The reload action is rebuilt when a different controller instance arrives, so taps
            // go to the controller of the current composition.
            boolean controllerChanged = composer.changedInstance(controller);
            Object rememberedReload = composer.rememberedValue();
            if (controllerChanged || rememberedReload == composerCompanion.getEmpty()) {
               rememberedReload = new ReloadAction(controller, 0);
               composer.updateRememberedValue(rememberedReload);
            }

            // Emitted after the icon, this box fills the refresh box and lies on top of it, so it
            // receives the taps that run the reload action.
            LayoutBoxes.box(ClickableModifiers.clickable(fillElement, reloadInteractions, null, false, (Function0)rememberedReload, 28), composer, 0);
            // Closes the refresh box.
            composer.endNode();
            composer.endReplaceGroup();
         }

         // Closes the row node opened at the start.
         composer.endNode();
         if (ComposeTraceKt.isTraceInProgress()) {
            ComposeTraceKt.traceEventEnd();
         }
      } else {
         // Keeps the previously emitted row unchanged.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}

/*
 * Builds the lock screen's UI by emitting Compose layout nodes directly through the Composer
 * passed to invoke. The result is a centred full-size column holding a rounded accent badge, title
 * and hint texts, a masked password field, an optional error line, an unlock button, an optional
 * fingerprint link and a privacy note. Callbacks and states arrive through the constructor, and
 * the password and error states are read during composition, so changing either recomposes this
 * content. Click and change handlers live in the composer's remembered slots so they survive
 * recompositions. Nodes open with startReusableNode and close with endNode in strict nesting
 * order, and each conditional section opens exactly one replace group.
 */
package app.core;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.Alignment;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.graphics.Shape;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;

// Content of the app lock screen: title, password field, unlock button, optional fingerprint action and a privacy note.
public final class AppLockScreen implements Function2 {
    public final Context $context;
    /**
     * Holds the current error message as a String; an empty string means no error line is
     * composed.
     */
    public final MutableState $error;
    /**
     * Holds the typed password as a String; it is the field's value and is also handed to the
     * field's change handler and to the unlock action.
     */
    public final MutableState $password;
    public final Function0 $tryFingerprint;
    public final Function0 $tryPasswordUnlock;
    /**
     * Decides whether the fingerprint link is composed at all.
     */
    public final boolean $useFingerprint;

    /**
     * Arguments arrive in a different order from the fields: the first callback is the password
     * unlock, the second the fingerprint action, the first state the password and the second the
     * error.
     */
    public AppLockScreen(Context context, Function0 function0, boolean z, Function0 function02, MutableState mutableState, MutableState mutableState2) {
        this.$context = context;
        this.$tryPasswordUnlock = function0;
        this.$useFingerprint = z;
        this.$tryFingerprint = function02;
        this.$password = mutableState;
        this.$error = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // The body runs unless the low two bits equal 2 and the composer permits skipping. For
        // example, i = 2 can skip, while i = 0 or i = 3 always runs. When skipped, skipToGroupEnd
        // keeps the earlier output.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Starts a trace section only while tracing is active; the matching traceEventEnd
                // closes it at the end of the body, so the two must stay paired.
                ComposerKt.traceEventStart(-1841696220, i, -1, "com.lannoro.ui.AppLockScreen.<anonymous> (AppLock.kt:444)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            // Root modifier: fill all available space, then pad; the column node receives this
            // chain.
            Modifier composeResultDTokens = ModifierBridges.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 32, 0.0f, 2);
            // Column policy that centres its children both vertically and horizontally.
            MeasurePolicy measurePolicyA = ColumnDefaults.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composer, 54);
            long jCurrentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            // Folds the 64-bit composite key hash into an int by XORing its two halves. For
            // example, 0x0000000100000002 gives 1 ^ 2 = 3. The key-hash setter later stores the
            // result on the node.
            int i2 = (int) (jCurrentCompositeKeyHashCode ^ (jCurrentCompositeKeyHashCode >>> 32));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            // Resolves the modifier against the current composition; the node receives the
            // resolved chain, not the raw one.
            Modifier composeResultB = Delays.materialize(composer, composeResultDTokens);
            Function0 readObserverFn = ComposeNodeSetters.CONSTRUCTOR;
            // Emitting a node needs an applier, so a missing one is reported before any node is
            // started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the column node: on first insertion a new node is created with the
            // constructor, and on recomposition the existing node is reused. The last endNode of
            // the body, after the privacy note, closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(readObserverFn);
            } else {
                composer.useNode();
            }
            // Applies the node properties in a fixed order: measure policy, composition locals,
            // key hash, reconcile, then modifier.
            Composer composerConstructor_impl = ComposerSetters.constructor_impl(composer);
            Function2 setMeasurePolicy = ComposeNodeSetters.SET_MEASURE_POLICY;
            ComposerSetters.set_impl_2(composerConstructor_impl, measurePolicyA, setMeasurePolicy);
            Function2 setLocalMap = ComposeNodeSetters.SET_LOCAL_MAP;
            ComposerSetters.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, setLocalMap);
            Integer numValueOf = Integer.valueOf(i2);
            Function2 setters = ComposeNodeSetters.SET_KEY_HASH;
            ComposerSetters.set_impl_2(composerConstructor_impl, numValueOf, setters);
            Function1 function2 = ComposeNodeSetters.RECONCILE;
            ComposerSetters.reconcile_impl(composerConstructor_impl, function2);
            Function2 setters2 = ComposeNodeSetters.SET_MODIFIER;
            ComposerSetters.set_impl_2(composerConstructor_impl, composeResultB, setters2);
            // Badge box: a 48 square clipped to corner radius 14 before the background is drawn,
            // so the rectangle background fills only the rounded clip.
            Modifier composeResultH = SizeModifiers.size(modifier, 48);
            // f (14) is reused as the badge corner radius and as the height of two spacers.
            float f = 14;
            Modifier composeResultJ = ClipKt.clip(composeResultH, RoundedShapes.ofRadius(f));
            long j = BookmarkExporter.accentColor(composer);
            Shape fj = BodyKt.RECTANGLE;
            Modifier composeResultT = ModifierBridges.background(composeResultJ, j, fj);
            Alignment alignment2D = Alignments.CENTER;
            MeasurePolicy boxMeasurePolicyD = BoxLayout.boxPolicy(alignment2D, false);
            long jCurrentCompositeKeyHashCode2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            int i3 = (int) (jCurrentCompositeKeyHashCode2 ^ (jCurrentCompositeKeyHashCode2 >>> 32));
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier composeResultB2 = Delays.materialize(composer, composeResultT);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the badge box node inside the column; the endNode after its single text closes
            // it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(readObserverFn);
            } else {
                composer.useNode();
            }
            // initNode and updateKeyHash apply the same setters, in the same order, as the column
            // node received, but with this box's policy, locals and hash.
            Composer composerI = HashUtils.initNode(composer, boxMeasurePolicyD, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            HashUtils.updateKeyHash(i3, composerI, setters, composerI, function2);
            ComposerSetters.set_impl_2(composerI, composeResultB2, setters2);
            FontFamily fontFamily = FontFamilies.sourceHanSansFamily;
            FontWeight bold = FontWeight.Companion.getBold();
            TextStyle textStyle = TextStyles.create(0L, TextUnitKt.getSp(22), bold, fontFamily, 0L, 0, 0L, 16777177);
            long colorValue = ColorValue.WHITE;
            // Single white glyph at 22sp bold, centred inside the badge.
            MaterialTextComposables.Text("卡", null, colorValue, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 390, 0, 131066);
            composer.endNode();
            SpacerKt.Spacer(SizeModifiers.height(modifier, f), composer, 6);
            TextStyle textStyle2 = TextStyles.create(0L, TextUnitKt.getSp(15), bold, fontFamily, 0L, 0, 0L, 16777177);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
            }
            // Reads the colour scheme from its composition local so the title uses the theme's
            // onSurface colour; the trace calls around it run only while tracing.
            ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            MaterialTextComposables.Text("卡片浏览器已锁定", null, ColorSchemeColors.onSurface(colorScheme), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 6, 0, 131066);
            float f3 = 6;
            SpacerKt.Spacer(SizeModifiers.height(modifier, f3), composer, 6);
            TextStyle textStyle3 = TextStyles.create(0L, TextUnitKt.getSp(12), null, fontFamily, 0L, 0, 0L, 16777181);
            MaterialTextComposables.Text("输入访问密码继续", null, BookmarkExporter.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer, 6, 0, 131066);
            SpacerKt.Spacer(SizeModifiers.height(modifier, 18), composer, 6);
            // Reading the password state here subscribes this content, so each change recomposes
            // the field with the new text.
            String value_2 = (String) this.$password.getValue();
            // Masks the typed characters only on screen; the state keeps the plain text.
            PasswordVisualTransformation bulletMask = new PasswordVisualTransformation();
            KeyboardOptions keyboardConfig = KeyboardOptionsBridge.create(8, 7, 115);
            TextStyle textStyle4 = TextStyles.create(0L, TextUnitKt.getSp(15), null, fontFamily, 0L, 0, 0L, 16777181);
            Modifier fieldModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
            // The change handler is created on the first composition only, is built with both the
            // password and error states, and is read back from the remembered slot afterwards.
            Object objRememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = new StateUpdater(this.$password, this.$error, 2);
                composer.updateRememberedValue(objRememberedValue);
            }
            TextInputs.textField(value_2, (Function1) objRememberedValue, fieldModifier, false, textStyle4, null, InputDefaults.PLAIN, null, bulletMask, keyboardConfig, null, true, 0, 0, null, null, composer, 12583344, 12779520, 0, 8208216);
            // The error line exists only while the message is non-empty. The two branches open
            // replace groups with different keys, so Compose treats them as separate content. The
            // empty branch shares its key with the no-fingerprint branch further down.
            if (((String) this.$error.getValue()).length() > 0) {
                composer.startReplaceGroup(720916000);
                SpacerKt.Spacer(SizeModifiers.height(modifier, 8), composer, 6);
                // The error text uses a fixed colour rather than a theme colour.
                MaterialTextComposables.Text((String) this.$error.getValue(), null, ColorKt.Color(4288884013L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.create(0L, TextUnitKt.getSp(12), null, fontFamily, 0L, 0, 0L, 16777181), composer, 384, 0, 131066);
            } else {
                composer.startReplaceGroup(703414516);
            }
            // Closes whichever replace group the branch opened; each branch must open exactly one.
            composer.endReplaceGroup();
            SpacerKt.Spacer(SizeModifiers.height(modifier, f), composer, 6);
            // Unlock button background: full width, corner radius 11, accent fill.
            Modifier composeResultT2 = ModifierBridges.background(ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0f), RoundedShapes.ofRadius(11)), BookmarkExporter.accentColor(composer), fj);
            Context context = this.$context;
            // Bitwise | makes both changed checks run every time. Each check compares against, and
            // records into, its own slot, so a short-circuit would leave the slots out of step.
            boolean zChanged = composer.changedInstance(context) | composer.changed(this.$tryPasswordUnlock);
            Object objRememberedValue2 = composer.rememberedValue();
            // The click action is rebuilt when the context or the unlock callback changes;
            // otherwise the remembered one is reused. It also receives the password and error
            // states.
            if (zChanged || objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = new ActionRunner(context, this.$tryPasswordUnlock, this.$password, this.$error, 0);
                composer.updateRememberedValue(objRememberedValue2);
            }
            // The padding comes after clickable in the chain, so the padded area lies inside the
            // touch target.
            Modifier unlockModifier = ModifierBridges.padding(ModifierBridges.clickable(composeResultT2, true, null, (Function0) objRememberedValue2), 0.0f, 12, 1);
            MeasurePolicy boxMeasurePolicyD2 = BoxLayout.boxPolicy(alignment2D, false);
            long jCurrentCompositeKeyHashCode3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            int i4 = (int) (jCurrentCompositeKeyHashCode3 ^ (jCurrentCompositeKeyHashCode3 >>> 32));
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier composeResultB3 = Delays.materialize(composer, unlockModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the button box; the endNode after the label closes it before the fingerprint
            // section.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(readObserverFn);
            } else {
                composer.useNode();
            }
            Composer composerI2 = HashUtils.initNode(composer, boxMeasurePolicyD2, setMeasurePolicy, currentCompositionLocalMap3, setLocalMap);
            HashUtils.updateKeyHash(i4, composerI2, setters, composerI2, function2);
            ComposerSetters.set_impl_2(composerI2, composeResultB3, setters2);
            MaterialTextComposables.Text("解锁", null, colorValue, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.create(0L, TextUnitKt.getSp(13), null, fontFamily, 0L, 0, 0L, 16777181), composer, 390, 0, 131066);
            composer.endNode();
            // The fingerprint link is composed only when enabled and, like the error line, sits in
            // its own replace group.
            if (this.$useFingerprint) {
                composer.startReplaceGroup(721891074);
                SpacerKt.Spacer(SizeModifiers.height(modifier, f3), composer, 6);
                // Clip comes before clickable so the press indication stays inside the radius-8
                // shape.
                Modifier composeResultJ2 = ClipKt.clip(modifier, RoundedShapes.ofRadius(8));
                Function0 function0 = this.$tryFingerprint;
                boolean zChanged2 = composer.changed(function0);
                Object objRememberedValue3 = composer.rememberedValue();
                // The click action is rebuilt only when the fingerprint callback changes.
                if (zChanged2 || objRememberedValue3 == companion.getEmpty()) {
                    objRememberedValue3 = new InvokeAction(function0, 1);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                Modifier composeResultJ3 = ModifierBridges.padding(ModifierBridges.clickable(composeResultJ2, true, null, (Function0) objRememberedValue3), 12, 9);
                // Top-start alignment is enough here because the box holds only the link text.
                MeasurePolicy boxMeasurePolicyD3 = BoxLayout.boxPolicy(Alignments.TOP_START, false);
                long jCurrentCompositeKeyHashCode4 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                int i5 = (int) (jCurrentCompositeKeyHashCode4 ^ (jCurrentCompositeKeyHashCode4 >>> 32));
                CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                Modifier composeResultB4 = Delays.materialize(composer, composeResultJ3);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(readObserverFn);
                } else {
                    composer.useNode();
                }
                Composer composerI3 = HashUtils.initNode(composer, boxMeasurePolicyD3, setMeasurePolicy, currentCompositionLocalMap4, setLocalMap);
                HashUtils.updateKeyHash(i5, composerI3, setters, composerI3, function2);
                ComposerSetters.set_impl_2(composerI3, composeResultB4, setters2);
                TextStyle textStyle5 = TextStyles.create(0L, TextUnitKt.getSp(12.5d), null, fontFamily, 0L, 0, 0L, 16777181);
                MaterialTextComposables.Text("用指纹解锁", null, BookmarkExporter.accentColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle5, composer, 6, 0, 131066);
                composer.endNode();
            } else {
                composer.startReplaceGroup(703414516);
            }
            composer.endReplaceGroup();
            SpacerKt.Spacer(SizeModifiers.height(modifier, 16), composer, 6);
            // Privacy note at 11sp with a 17sp line height for wrapped lines, drawn in the
            // secondary text colour.
            TextStyle textStyle6 = TextStyles.create(0L, TextUnitKt.getSp(11), null, fontFamily, 0L, 0, TextUnitKt.getSp(17), 16646109);
            MaterialTextComposables.Text("应用锁只在本机校验：访问密码不会被上传，也不会进任何备份。", null, BookmarkExporter.secondaryTextColor(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle6, composer, 6, 0, 131066);
            // Closes the column node that was opened first; by this point every earlier
            // startReusableNode has been matched.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously composed nodes unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

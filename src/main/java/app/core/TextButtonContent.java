/*
 * Compose lambda with four behaviours chosen by variant. Three of them draw the stored text as a
 * Text element and return Unit. Variant 1 instead returns a Modifier with a callback tied to the
 * current PlayerChromeStyle, a remembered token and the text, plus a disposable effect keyed on
 * the style and the token. Compose passes the Composer and the changed bitmask as the second and
 * third arguments; no variant reads the first argument.
 */
package app.core;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;

public final class TextButtonContent implements Function3 {
    public final int variant;
    public final String text;

    public TextButtonContent(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                // shouldExecute gets false only when bit 16 is set and bit 1 is clear. For
                // example, changed = 16 gives false and normally skips, while 0 or 17 gives true
                // and draws.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // traceEventStart and traceEventEnd are both guarded by the same tracing
                    // check, so they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-791805179, changed, -1, "com.lannoro.ui.PinDialogFrame.<anonymous>.<anonymous> (AppLock.kt:318)");
                    }
                    // Builds a 13 sp style with the sourceHanSans family for this text.
                    TextStyle textStyle = TextStyles.create(0L, TextUnits.sp(13), null, FontFamilies.sourceHanSansFamily, 0L, 0, 0L, 16777181);
                    // The text colour comes from BookmarkExporter.colorOf for the current
                    // composer.
                    MaterialTextComposables.Text(this.text, null, BookmarkExporter.colorOf(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                // Both the null-style path and the non-null path close this replace group with
                // endReplaceGroup, which keeps the group balanced.
                composer2.startReplaceGroup(310276469);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(310276469, changed2, -1, "com.lannoro.ui.player.chromeHit.<anonymous> (OverlayPlayerChrome.kt:711)");
                }
                PlayerChromeStyle chromeStyle = (PlayerChromeStyle) composer2.consume(OverlayPlayerChromeKt.LocalPlayerChromeStyle);
                Modifier modifier = Modifier.Companion;
                // If the composition local provides no chrome style, the plain Modifier is
                // returned with no effect or callback attached.
                if (chromeStyle == null) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer2.endReplaceGroup();
                } else {
                    // A plain token object, remembered across recompositions, identifies this hit region.
                    Object holder = composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (holder == companion.getEmpty()) {
                        holder = new Object();
                        composer2.updateRememberedValue(holder);
                    }
                    // The effect lambda is rebuilt only when the style or token instance changes;
                    // otherwise the remembered one is reused.
                    boolean changedKeys = composer2.changedInstance(chromeStyle) | composer2.changedInstance(holder);
                    // Remembered values are matched by call order inside the group, so the token,
                    // effect and callback reads must keep this order on every composition.
                    Object effect = composer2.rememberedValue();
                    if (changedKeys || effect == companion.getEmpty()) {
                        effect = new SwitchLambda2(9, chromeStyle, holder);
                        composer2.updateRememberedValue(effect);
                    }
                    // The effect is keyed on the style and the token, so its setup runs again when
                    // either of them changes.
                    EffectsKt.DisposableEffect(chromeStyle, holder, (Function1) effect, composer2, 0);
                    // The callback also depends on the text, so a change of text rebuilds it even
                    // when the style and token stay the same.
                    boolean changedAll = composer2.changedInstance(chromeStyle) | composer2.changedInstance(holder) | composer2.changed(this.text);
                    Object callback = composer2.rememberedValue();
                    if (changedAll || callback == companion.getEmpty()) {
                        callback = new ActionHandler2(chromeStyle, holder, this.text, 19);
                        composer2.updateRememberedValue(callback);
                    }
                    modifier = Delays.withCallback(modifier, (Function1) callback);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer2.endReplaceGroup();
                }
                return modifier;
            case 2:
                Composer composer3 = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                if (composer3.shouldExecute((changed3 & 17) != 16, changed3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1786079818, changed3, -1, "com.lannoro.ui.player.PlayerStatusCard.<anonymous>.<anonymous>.<anonymous> (PlayerLayer.kt:7901)");
                    }
                    // Same Text call as the default branch except that the colour is a fixed
                    // literal.
                    MaterialTextComposables.Text(this.text, null, ColorKt.Color(4284524026L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The default branch covers every variant other than 0, 1 and 2.
                Composer composer4 = (Composer) obj2;
                int changed4 = ((Integer) obj3).intValue();
                if (composer4.shouldExecute((changed4 & 17) != 16, changed4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-902355333, changed4, -1, "com.lannoro.ui.player.PlayerStatusCard.<anonymous>.<anonymous>.<anonymous> (PlayerLayer.kt:7905)");
                    }
                    // The colour is read from ColorValue.value each time this branch runs.
                    MaterialTextComposables.Text(this.text, null, ColorValue.value, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

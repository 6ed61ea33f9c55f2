/*
 * Holds every argument of one MaterialTextComposables.Text call so that the composer can replay
 * that call when its scope restarts. invoke casts the first argument to the Composer, hands the
 * stored values back to Text unchanged, and returns Unit. Only the two change-flag words are
 * altered on the way, each run through updateChangedFlags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs MaterialTextComposables.Text when its scope restarts, with the values that pass
 * resolved and the caller's original change flags and default mask.
 */
public final class TextRestartLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    /**
     * A packed colour long, the form in which the Java composables pass colours around.
     */
    public final long color;
    /**
     * fontSize, letterSpacing and lineHeight are packed TextUnit longs; TextUnits.unspecifiedValue
     * marks one as unset.
     */
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration decoration;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final TextStyle style;
    /**
     * The two change-flag words of the first call, stored raw; invoke adjusts them for the restart
     * instead of reusing them as they are.
     */
    public final int changedFlags;
    public final int changedFlags1;
    /**
     * Passed back unchanged, so the parameters the first call left at their defaults are defaulted
     * again on the restart.
     */
    public final int defaultMask;

    public TextRestartLambda(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, int changedFlags, int changedFlags1, int defaultMask) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.decoration = decoration;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Setting bit 0 of the first flags forces the re-run to execute instead of being skipped.
        MaterialTextComposables.Text(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.fontFamily, this.letterSpacing, this.decoration, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultMask);
        // Compose calls this as a Kotlin function with a Unit result, so the Unit singleton is
        // returned rather than null.
        return Unit.INSTANCE;
    }
}

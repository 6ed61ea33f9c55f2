/*
 * Two composables on top of the Material3 text stack. ProvideTextStyle merges a style onto the
 * current LocalTextStyle and provides the result to its content. Text fills in defaulted
 * arguments, resolves a color and passes the final style to TextLayouts.basicText. Both are
 * restartable: each opens a restart group, folds per-parameter change bits into a dirty mask and
 * skips its body when nothing changed. On closing, each registers a lambda holding the same
 * arguments, so a recomposition can restart just that call.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.material3.ContentColorKt;
import kotlin.jvm.functions.Function2;

/**
 * Has only static members and is never instantiated here; it acts as a holder.
 */
public abstract class MaterialTextComposables {
    /**
     * The Material3 text-style composition local; both methods read it, and Text falls back to it
     * when its style argument is defaulted.
     */
    public static final ProvidableCompositionLocal LocalTextStyle = TextKt.getLocalTextStyle();

    public static final void ProvideTextStyle(TextStyle textStyle, ComposableLambda contentFunction, Composer composer, int flags) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(15327438);
        // If the caller passed no change bits for textStyle (both bits clear), the slot is filled
        // from composer.changed: 4 if changed, 2 if the same. Bits the caller did pass are kept as
        // they are.
        if ((flags & 6) == 0) {
            dirty = (restartComposer.changed(textStyle) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= restartComposer.changedInstance(contentFunction) ? 32 : 16;
        }
        // The body runs only if some slot reports a change or the call is forced; otherwise
        // skipToGroupEnd reuses the last output.
        if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(15327438, dirty, -1, "androidx.compose.material3.ProvideTextStyle (Text.kt:459)");
            }
            // Fields set in textStyle override the current style, and unset fields are inherited.
            // For example, a current style with size 14 sp merged with one that sets only a weight
            // keeps 14 sp and adds the weight.
            TextStyle mergedStyle = ((TextStyle) restartComposer.consume(LocalTextStyle)).merge(textStyle);
            ProvidableCompositionLocal compositionLocal = LocalTextStyle;
            // Only the content's bits of the dirty mask are passed on, so the content can skip by
            // itself when it did not change.
            CompositionLocalKt.CompositionLocalProvider(compositionLocal.provides(mergedStyle), (Function2) contentFunction, restartComposer, (dirty & 112) | ProvidedValue.$stable);
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A null scope means the body read no state, so no restart lambda is needed.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeUpdateLambda(textStyle, contentFunction, flags, 16));
        }
    }

    /**
     * defaultMask marks the arguments the caller left at their defaults. changedFlags and
     * changedFlags1 carry the caller's per-parameter change bits, split across two ints.
     */
    public static final void Text(String text, Modifier modifier, long color, long fontSize, FontWeight textAlignment, FontFamily color2, long letterSpacing, TextDecoration decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle textStyle, Composer composer, int changedFlags, int changedFlags1, int defaultMask) {
        Composer restartComposer = composer.startRestartGroup(1809465675);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        int modifierDefaulted = defaultMask & 2;
        Modifier resolvedModifier;
        // A defaulted argument is marked as unchanged without a changed call, because its real
        // value is filled in later in the defaults block.
        if (modifierDefaulted != 0) {
            dirty |= 48;
            resolvedModifier = modifier;
        } else if ((changedFlags & 48) == 0) {
            resolvedModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int colorDefaulted = defaultMask & 4;
        if (colorDefaulted != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= restartComposer.changed(color) ? 256 : 128;
        }
        int dirtyWithSize = dirty | 3072;
        int fontSizeDefaulted = defaultMask & 16;
        int changedBit = 16384;
        if (fontSizeDefaulted != 0) {
            dirtyWithSize = dirty | 27648;
        } else if ((changedFlags & 24576) == 0) {
            dirtyWithSize |= restartComposer.changed(fontSize) ? 16384 : 8192;
        }
        int dirtyWithStyle = dirtyWithSize | 196608;
        int alignmentDefaulted = defaultMask & 64;
        FontWeight resolvedAlignment;
        if (alignmentDefaulted != 0) {
            dirtyWithStyle = dirtyWithSize | 1769472;
            resolvedAlignment = textAlignment;
        } else if ((1572864 & changedFlags) == 0) {
            resolvedAlignment = textAlignment;
            dirtyWithStyle |= restartComposer.changed(textAlignment) ? 1048576 : 524288;
        } else {
            resolvedAlignment = textAlignment;
        }
        int color2Defaulted = defaultMask & 128;
        int unchangedBit = 4194304;
        FontFamily resolvedColor2;
        if (color2Defaulted != 0) {
            dirtyWithStyle |= 12582912;
            resolvedColor2 = color2;
        } else {
            resolvedColor2 = color2;
            if ((changedFlags & 12582912) == 0) {
                dirtyWithStyle |= restartComposer.changed(color2) ? 8388608 : 4194304;
            }
        }
        int dirtyFinal = dirtyWithStyle | 905969664;
        int decorationDefaulted = defaultMask & 1024;
        int dirty1;
        if (decorationDefaulted != 0) {
            dirty1 = changedFlags1 | 6;
        } else if ((changedFlags1 & 6) == 0) {
            dirty1 = changedFlags1 | (restartComposer.changed(decoration) ? 4 : 2);
        } else {
            dirty1 = changedFlags1;
        }
        int dirty1WithHeight = dirty1 | 48;
        int overflowDefaulted = defaultMask & 4096;
        int dirty1WithOverflow;
        if (overflowDefaulted != 0) {
            dirty1WithOverflow = dirty1 | 432;
        } else {
            dirty1WithOverflow = (changedFlags1 & 384) == 0 ? dirty1WithHeight | (restartComposer.changed(overflow) ? 256 : 128) : dirty1WithHeight;
        }
        int softWrapDefaulted = defaultMask & 8192;
        int dirty1WithWrap;
        if (softWrapDefaulted != 0) {
            dirty1WithWrap = dirty1WithOverflow | 3072;
        } else {
            dirty1WithWrap = (changedFlags1 & 3072) == 0 ? dirty1WithOverflow | (restartComposer.changed(softWrap) ? 2048 : 1024) : dirty1WithOverflow;
        }
        int maxLinesDefaulted = defaultMask & 16384;
        if (maxLinesDefaulted != 0) {
            dirty1WithWrap |= 24576;
        } else if ((changedFlags1 & 24576) == 0) {
            dirty1WithWrap |= !restartComposer.changed(maxLines) ? 8192 : changedBit;
        }
        int dirty1Final = dirty1WithWrap | 1769472;
        if ((changedFlags1 & 12582912) == 0) {
            // textStyle is compared only when the caller supplied it; a defaulted style comes from
            // LocalTextStyle instead.
            dirty1Final |= (defaultMask & 131072) == 0 && restartComposer.changed(textStyle) ? 8388608 : unchangedBit;
        }
        int noDecoration = 0;
        int resolvedMinLines = 1;
        TextStyle resolvedStyle;
        TextDecoration resolvedDecoration;
        if (restartComposer.shouldExecute((dirtyFinal & 306783379) != 306783378 || (dirty1Final & 4793491) != 4793490, dirtyFinal & 1)) {
            // Defaults are worked out inside a separate defaults group, so they can be skipped as
            // a unit.
            restartComposer.startDefaults();
            // If bit 1 of changedFlags is set and the composer says the stored defaults are still
            // valid, the defaults group is skipped and the incoming values are used as they are.
            if ((changedFlags & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                resolvedDecoration = decoration;
                resolvedMinLines = minLines;
                resolvedStyle = textStyle;
                dirty1Final = (defaultMask & 131072) != 0 ? dirty1Final & -29360129 : dirty1Final;
            } else {
                // The substituted defaults are Modifier.Companion for the modifier, the 16L color
                // sentinel, an unspecified font size, overflow 1, softWrap true, maxLines
                // Integer.MAX_VALUE, and the style from LocalTextStyle.
                if (modifierDefaulted != 0) {
                    resolvedModifier = Modifier.Companion;
                }
                if (colorDefaulted != 0) {
                    color = 16L;
                }
                if (fontSizeDefaulted != 0) {
                    fontSize = TextUnits.unspecifiedValue;
                }
                resolvedDecoration = null;
                if (alignmentDefaulted != 0) {
                    resolvedAlignment = null;
                }
                if (color2Defaulted != 0) {
                    resolvedColor2 = null;
                }
                letterSpacing = TextUnits.unspecifiedValue;
                if (decorationDefaulted == 0) {
                    resolvedDecoration = decoration;
                }
                if (overflowDefaulted != 0) {
                    overflow = 1;
                }
                softWrap = softWrapDefaulted != 0 ? true : softWrap;
                if (maxLinesDefaulted != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if ((defaultMask & 131072) != 0) {
                    resolvedStyle = (TextStyle) restartComposer.consume(LocalTextStyle);
                    // Once the style comes from the composition local, its slot bits are cleared
                    // so they no longer describe a caller-supplied value.
                    dirty1Final &= -29360129;
                } else {
                    resolvedStyle = textStyle;
                }
                lineHeight = letterSpacing;
            }
            restartComposer.endDefaults();
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(1809465675, dirtyFinal, dirty1Final, "androidx.compose.material3.Text (Text.kt:120)");
            }
            restartComposer.startReplaceGroup(-565217106);
            long resolvedColor;
            // Color is resolved in three steps. An explicit color wins. A 16L color falls back to
            // the style's color, and if that is also 16L, to LocalContentColor. Example: color 16L
            // and style color 16L give the packed content color.
            if (color != 16L) {
                resolvedColor = color;
            } else {
                restartComposer.startReplaceGroup(-565216333);
                resolvedColor = TextStyles.getColor(resolvedStyle);
                if (resolvedColor == 16L) {
                    resolvedColor = ColorArgb.packedValue(restartComposer.consume(ContentColorKt.getLocalContentColor()));
                }
                restartComposer.endReplaceGroup();
            }
            restartComposer.endReplaceGroup();
            // The resolved fields are copied onto the style; a null decoration adds a mask of 0.
            TextStyle mergedStyle = TextStyles.copy(resolvedStyle, resolvedColor, fontSize, resolvedAlignment, resolvedColor2, letterSpacing, resolvedDecoration != null ? resolvedDecoration.getMask() : noDecoration, lineHeight, 16609104);
            int shiftedDirty1 = dirty1Final << 6;
            // The dirty bits are shifted and masked into basicText's own parameter layout, so its
            // skip checks get the change information already gathered here.
            TextLayouts.basicText(text, resolvedModifier, mergedStyle, overflow, softWrap, maxLines, resolvedMinLines, restartComposer, dirtyFinal & 126 | dirty1Final >> 9 & 7168 | shiftedDirty1 & 57344 | shiftedDirty1 & 458752 | shiftedDirty1 & 3670016 | shiftedDirty1 & 29360128 | dirtyFinal << 18 & 1879048192, 256);
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
            resolvedDecoration = decoration;
            resolvedMinLines = minLines;
            resolvedStyle = textStyle;
        }
        // The restart lambda holds the resolved values, so a restarted call sees the same
        // modifier, style and line settings this pass used.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextRestartLambda(text, resolvedModifier, color, fontSize, resolvedAlignment, resolvedColor2, letterSpacing, resolvedDecoration, lineHeight, overflow, softWrap, maxLines, resolvedMinLines, resolvedStyle, changedFlags, changedFlags1, defaultMask));
        }
    }
}

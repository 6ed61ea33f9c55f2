/*
 * Captures every argument of a call to B3.a, so the same call can be replayed later as a Function2
 * taking a Composer and a changed value. On invoke, the stored flags are recomputed through
 * ChangedFlagsUtil.updateChangedFlags, with the low bit of flagsA forced on. B3.a is then called
 * again with the captured content, modifier, three lambdas, shape, timing, progress and four
 * colours.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ShaderBrushParams implements Function2 {
    public final ComposableLambda content;
    public final Modifier modifier;
    public final ComposableLambda first;
    public final ComposableLambda second;
    public final ComposableLambda third;
    public final Shape colors;
    public final long timeOffset;
    public final float progress;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final int flagsA;
    public final int flagsB;

    public ShaderBrushParams(ComposableLambda content, Modifier modifier, ComposableLambda first, ComposableLambda second, ComposableLambda third, Shape colors, long timeOffset, float progress, long colorA, long colorB, long colorC, long colorD, int flagsA, int flagsB) {
        this.content = content;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.colors = colors;
        this.timeOffset = timeOffset;
        this.progress = progress;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // OR-ing in 1 sets the lowest bit of flagsA before the update; flagsB passes through
        // without it.
        int changedA = ChangedFlagsUtil.updateChangedFlags(this.flagsA | 1);
        int changedB = ChangedFlagsUtil.updateChangedFlags(this.flagsB);
        long colorC = this.colorC;
        long colorD = this.colorD;
        B3.a(this.content, this.modifier, this.first, this.second, this.third, this.colors, this.timeOffset, this.progress, this.colorA, this.colorB, colorC, colorD, composer, changedA, changedB);
        return Unit.INSTANCE;
    }
}

package app.core;

/**
 * Holds the arguments of one B3.a call so the same call can be made again later with a composer.
 */
public final class ShaderBrushParams implements WF {
    public final Qn content;
    public final L00 modifier;
    public final Qn first;
    public final Qn second;
    public final Qn third;
    public final vs0 colors;
    public final long timeOffset;
    public final float progress;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final int flagsA;
    public final int flagsB;

    public ShaderBrushParams(Qn content, L00 modifier, Qn first, Qn second, Qn third, vs0 colors, long timeOffset, float progress, long colorA, long colorB, long colorC, long colorD, int flagsA, int flagsB) {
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
        lp composer = (lp) composerArg;
        ((Integer) changed).getClass();
        // The lowest bit of flagsA is always set before conversion, while flagsB is converted
        // unchanged.
        int changedA = yk0.updateChangedFlags(this.flagsA | 1);
        int changedB = yk0.updateChangedFlags(this.flagsB);
        long colorC = this.colorC;
        long colorD = this.colorD;
        B3.a(this.content, this.modifier, this.first, this.second, this.third, this.colors, this.timeOffset, this.progress, this.colorA, this.colorB, colorC, colorD, composer, changedA, changedB);
        return AG0.a;
    }
}

package app.core;

/**
 * What the video track selection knows about one track. SortKeyComparator types 7, 10 and 11
 * compare tracks: type 10 by the preferences that are not about quality (c), type 11 by quality.
 * U tells whether the track is within the maximum constraints and X whether the renderer can play
 * it; when the left track has both, a higher quality sorts higher, otherwise a lower one does.
 * V holds the selection parameters. a0 and Z are the quality values type 11 compares (pixel count,
 * then bitrate), n0 is compared only when the left track has both k0 and m0 set, and o0 and l0
 * are flags compared false first.
 */
public final class ov {
    public final boolean U;
    public final Object V;
    public final boolean X;
    public final int Z;
    public final int a0;
    public final boolean k0;
    public final boolean l0;
    public final boolean m0;
    public final int n0;
    public final boolean o0;

    public ov(boolean U, Object V, boolean X, int Z, int a0, boolean k0, boolean l0, boolean m0, int n0, boolean o0) {
        this.U = U;
        this.V = V;
        this.X = X;
        this.Z = Z;
        this.a0 = a0;
        this.k0 = k0;
        this.l0 = l0;
        this.m0 = m0;
        this.n0 = n0;
        this.o0 = o0;
    }

    /**
     * Compares two tracks by the preferences that are not about quality: a track the renderer can
     * play sorts above one it cannot, and then a track within the maximum constraints sorts above
     * one outside them. Equal tracks give 0.
     */
    public static int c(ov left, ov right) {
        int result = Boolean.compare(left.X, right.X);
        if (result != 0) {
            return result;
        }
        return Boolean.compare(left.U, right.U);
    }
}

package app.core;

import androidx.compose.ui.Alignment;

/** Alignment constants of the library under the names some Java composables use. */
public final class Alignments {
    private Alignments() {
    }

    /** Alignment.CenterVertically. */
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();

    /** Alignment.TopStart. */
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();

    /** Alignment.TopStart, the content alignment a Box uses when none is given. */
    public static final Alignment boxAlignment = Alignment.Companion.getTopStart();

    /** Alignment.Start: children placed at the start edge of a column. */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();

    /** Alignment.Start, the horizontal alignment a Column uses when none is given. */
    public static final Alignment.Horizontal columnDefault = Alignment.Companion.getStart();

    /** Alignment.Top, the vertical alignment a Row uses when none is given. */
    public static final Alignment.Vertical verticalDefault = Alignment.Companion.getTop();

    /** The default horizontal alignment of a Column's children (start), as the sheets name it. */
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();

    /** The default vertical alignment of a Row's children (top), as the sheets name it. */
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getTop();

    /** Alignment.TopCenter. */
    public static final Alignment TOP_CENTER = Alignment.Companion.getTopCenter();

    /** Alignment.TopEnd. */
    public static final Alignment TOP_END = Alignment.Companion.getTopEnd();

    /** Alignment.CenterStart. */
    public static final Alignment CENTER_START = Alignment.Companion.getCenterStart();

    /** Alignment.Center. */
    public static final Alignment CENTER = Alignment.Companion.getCenter();

    /** Alignment.CenterEnd. */
    public static final Alignment CENTER_END = Alignment.Companion.getCenterEnd();

    /** Alignment.BottomStart. */
    public static final Alignment BOTTOM_START = Alignment.Companion.getBottomStart();

    /** Alignment.BottomCenter. */
    public static final Alignment BOTTOM_CENTER = Alignment.Companion.getBottomCenter();

    /** Alignment.BottomEnd. */
    public static final Alignment BOTTOM_END = Alignment.Companion.getBottomEnd();
}

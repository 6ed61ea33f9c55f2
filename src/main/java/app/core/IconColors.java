package app.core;

/**
 * The colour the long-press menu's icon code fills its paths with: opaque black, packed, as the
 * material icons are drawn (the icon's tint colours it when shown).
 */
public final class IconColors {
    /** Opaque black, packed. */
    public static final long fill = ColorValue.black;

    private IconColors() {
    }
}

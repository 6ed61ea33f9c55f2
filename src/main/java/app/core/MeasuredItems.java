package app.core;

/**
 * The items one measure pass produced. sizes holds their packed sizes, width in the high 32 bits
 * and height in the low 32 bits, or is null when the pass produced no items.
 */
public final class MeasuredItems {
    public final LongStore sizes;

    public MeasuredItems(LongStore sizes) {
        this.sizes = sizes;
    }
}

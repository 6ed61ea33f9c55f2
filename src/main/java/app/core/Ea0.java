package app.core;

/**
 * A pair of int bounds that CallbackDispatcher kind 15 prints as "[b, c)": b is included and c is
 * not.
 */
public final class Ea0 {
    public final int b;
    public final int c;

    public Ea0(int b, int c) {
        this.b = b;
        this.c = c;
    }
}

/*
 * Stateless singleton marker whose $stable constant is zero.
 */
package app.core;

public final class StableMarker {
    public static final int $stable = 0;
    public static final StableMarker INSTANCE = new StableMarker();

    private StableMarker() {
    }
}

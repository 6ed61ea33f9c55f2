/*
 * Immutable wrapper holding one PlayerState set at construction.
 */
package app.core;

public final class LtHolder {
    public final PlayerState value;

    public LtHolder(PlayerState playerState) {
        this.value = playerState;
    }
}

/*
 * A BaseConfig subclass that passes its single int straight to the superclass.
 */
package app.core;

public final class PlayerLevelConfig extends BaseConfig {
    public PlayerLevelConfig(int i) {
        super(i);
    }
}

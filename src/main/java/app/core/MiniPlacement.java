package app.core;

/**
 * The mini player's saved placement: position fractions and scale. Two placements are equal when
 * all three values are, which lets PlayerController2.persistMiniPosition skip saving an unchanged
 * placement.
 */
public final class MiniPlacement {
    public final float x;
    public final float y;
    public final float scale;

    public MiniPlacement(float x, float y, float scale) {
        this.x = x;
        this.y = y;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MiniPlacement)) {
            return false;
        }
        MiniPlacement that = (MiniPlacement) other;
        return Float.compare(x, that.x) == 0 && Float.compare(y, that.y) == 0 && Float.compare(scale, that.scale) == 0;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(x) * 31 + Float.hashCode(y)) * 31 + Float.hashCode(scale);
    }
}

/*
 * Key with no state: any two ConstantKey instances are equal, and every instance has the same
 * fixed hash code.
 */
package app.core;

public final class ConstantKey {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || ConstantKey.class != obj.getClass()) return false;
        return Float.compare(0.0F, 0.0F) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0F) + 16337;
    }
}

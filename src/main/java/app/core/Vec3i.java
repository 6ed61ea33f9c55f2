/*
 * Mutable triple of ints; the no-argument constructor starts at (0, 0, 0).
 */
package app.core;

public final class Vec3i {

    public int x;
    public int y;
    public int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3i() {
        this(0, 0, 0);
    }
}

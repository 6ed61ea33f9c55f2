/*
 * Immutable width and height pair with value equality.
 */
package app.core;

public class Dimensions {
    public final int height;
    public final int width;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Dimensions)) {
            return false;
        }
        Dimensions dimensions = (Dimensions) obj;
        return this.width == dimensions.width && this.height == dimensions.height;
    }

    @Override
    public final int hashCode() {
        // XOR hash: swapped pairs collide (3x5 and 5x3 both hash to 6), and every square size
        // hashes to 0.
        return this.width ^ this.height;
    }

    @Override
    public final String toString() {
        // Text starts with the width and an opening parenthesis; the height and ')' are passed to
        // StringFormat.appendClosing.
        return StringFormat.appendClosing(new StringBuilder().append(this.width).append("("), this.height, ')');
    }
}

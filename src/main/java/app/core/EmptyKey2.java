/*
 * Stateless singleton key: all instances compare equal and hash to 0, and loading the class
 * registers 0, 1 and 2 with BinarySearchUtil.
 */
package app.core;

public final class EmptyKey2 {
    public static final EmptyKey2 INSTANCE = new EmptyKey2();

    static {
        BinarySearchUtil.register(0);
        BinarySearchUtil.register(1);
        BinarySearchUtil.register(2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EmptyKey2)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}

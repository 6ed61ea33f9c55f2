/*
 * Singleton key whose instances all equal one another and share one fixed hash; loading the class
 * also calls KeyFactory.create with 1, 2 and 3.
 */
package app.core;

public final class NoOpKey {
    public static final NoOpKey instance;

    static {
        NoOpKey noOpKey = new NoOpKey();
        instance = noOpKey;
        KeyFactory.create(1);
        KeyFactory.create(2);
        KeyFactory.create(3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 29791;
    }
}

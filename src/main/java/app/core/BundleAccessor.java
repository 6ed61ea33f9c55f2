/*
 * Reads an int or a generically typed object by integer position.
 */
package app.core;

public interface BundleAccessor {
    int getInt(int index);

    <T> T getObject_gvac4VY(int index);
}

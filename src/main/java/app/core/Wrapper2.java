/*
 * Exposes a Wrapped value through a getter and setter pair.
 */
package app.core;

public interface Wrapper2 {
    Wrapped getWrapped();

    void setWrapped(Wrapped wrapped);
}

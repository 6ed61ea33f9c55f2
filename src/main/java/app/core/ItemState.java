/*
 * A mutable holder for an enabled flag and a text label, with no behaviour.
 */
package app.core;

public final class ItemState {
    public boolean enabled;
    public String label;
}

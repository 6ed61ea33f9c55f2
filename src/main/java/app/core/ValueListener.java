/*
 * Single-method callback that receives a ValueChange; usable as a lambda target.
 */
package app.core;

public interface ValueListener {
    void onValueChanged(ValueChange change);
}

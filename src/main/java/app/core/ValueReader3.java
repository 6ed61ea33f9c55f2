/*
 * Index-based reads returning an int, or an object cast to the caller's type.
 */
package app.core;

public interface ValueReader3 {
    public int getInt(int index);

    public <T> T getObject(int index);
}

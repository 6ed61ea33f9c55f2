/*
 * Callback that receives a ResultValue whenever onChanged is called.
 */
package app.core;

public interface ResultListener {
    void onChanged(ResultValue value);
}

/*
 * Callback contract that adds one failure notification, carrying the Throwable, to BaseCallback.
 */
package app.core;

public interface ErrorListener extends BaseCallback {

    void onError(Throwable error);

}

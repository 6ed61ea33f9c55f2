/*
 * Runnable that passes a fixed Boolean to a Kotlin callback when run: Boolean.TRUE when the stored
 * value is 0 and Boolean.FALSE for any other value, so 1 or -5 both give FALSE.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class BooleanCallbackRunnable implements Runnable {
    public final Function1 callback;
    public final int value;

    public BooleanCallbackRunnable(int value, Function1 callback) {
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (value) {
            case 0:
                callback.invoke(Boolean.TRUE);
                break;
            default:
                callback.invoke(Boolean.FALSE);
                break;
        }
    }
}

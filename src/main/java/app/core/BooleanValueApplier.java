/*
 * Callback that passes the boolean captured at construction to a WebRefreshController's
 * onRefreshingChanged.
 */
package app.core;

public final class BooleanValueApplier implements ValueConsumer {
    public final boolean value;

    public BooleanValueApplier(boolean value) {
        this.value = value;
    }

    @Override
    public final void invoke(Object target) {
        ((WebRefreshController) target).onRefreshingChanged(this.value);
    }
}

package app.core;

/**
 * What DisposableAction case 0 clears: the delegate when the registration went to the primary
 * place, otherwise every resource in the store.
 */
public final class ClearCallback {
    public final ClearableEntry delegate;
    public final ResourceStore store;

    public ClearCallback(ClearableEntry delegate, ResourceStore store) {
        this.delegate = delegate;
        this.store = store;
    }
}

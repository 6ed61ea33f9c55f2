/*
 * Pairs a fixed index with a BrowserController created new for each instance.
 */
package app.core;

public final class IndexedState {

    public final int index;

    public final BrowserController state;

    public IndexedState(int index) {
        this.index = index;
        state = new BrowserController();
    }

}

/*
 * Declares callbacks for start, release and general state events.
 */
package app.core;

public interface StateListener {
    void onStart();

    void onRelease(ReleaseEvent releaseEvent);

    void onEvent(StateEvent stateEvent);
}

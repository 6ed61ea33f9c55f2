package app.core;

/**
 * Components that own a [NavigationEventDispatcher].
 * */

public interface NavigationDispatcherOwner {

    /**
     * Returns the dispatcher owned by this component.
     */
    NavigationEventDispatcher getNavigationEventDispatcher();

}

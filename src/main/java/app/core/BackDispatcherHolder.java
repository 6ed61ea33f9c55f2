/*
 * Holds a navigation dispatcher and a back-pressed helper, and refuses construction when both are
 * null.
 */
package app.core;

public final class BackDispatcherHolder {
   public final NavigationEventDispatcher navigationDispatcher;
   public final BackInvokedHelper onBackPressedDispatcher;

   public BackDispatcherHolder(NavigationEventDispatcher navigationDispatcher, BackInvokedHelper onBackPressedDispatcher) {
      this.navigationDispatcher = navigationDispatcher;
      this.onBackPressedDispatcher = onBackPressedDispatcher;
      Object dispatcher = onBackPressedDispatcher;
      // The navigation dispatcher is preferred when present, but the check only needs one to
      // exist: (null, helper) passes, while (null, null) throws IllegalArgumentException.
      if(navigationDispatcher != null) {
         dispatcher = navigationDispatcher;
      }

      if(dispatcher == null) {
         throw new IllegalArgumentException("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
      }
   }
}

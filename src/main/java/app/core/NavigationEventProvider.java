/*
 * Zero-argument factory on a NavigationOwner. Variant 0 makes a NavigationInput and registers it
 * with the owner's dispatcher; any other variant returns a LazyProvider over an OwnerAction.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class NavigationEventProvider implements Function0 {
    public final int variant;
    public final NavigationOwner navigationOwnerParam;

    public NavigationEventProvider(NavigationOwner navigationOwner, int i) {
        this.variant = i;
        this.navigationOwnerParam = navigationOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                NavigationInput input = new NavigationInput();
                // Each call registers a new input before returning it.
                this.navigationOwnerParam.getNavigationEventDispatcher().addInput(input);
                return input;
            }
            default:
                // The OwnerAction is only wrapped here, not run.
                return new LazyProvider(new OwnerAction(this.navigationOwnerParam, 22));
        }
    }
}

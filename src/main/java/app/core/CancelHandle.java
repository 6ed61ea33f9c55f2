/*
 * A coroutine job that also serves as a cancel handler, created active or inactive.
 */
package app.core;
import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.JobSupport;

public final class CancelHandle extends JobSupport implements CancelHandler {
    public CancelHandle(boolean active) {
        super(active);
    }

    /**
     * Always reports true, so the job treats cancellation as its completion.
     */
    @Override
    public final boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }
}

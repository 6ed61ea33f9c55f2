/*
 * Holds the suspended state of UpdateManager.fetchUpdateInfo. The public fields carry its values
 * across suspension points. Resuming stores the result, marks the label and calls fetchUpdateInfo
 * again with this object as its continuation.
 */
package app.core;
import kotlinx.coroutines.sync.Mutex;

import android.content.Context;

/** Suspended state of UpdateManager.fetchUpdateInfo. */
public final class ContinuationState2 extends ContinuationImpl2 {
    public String key;
    public Mutex holder;
    public int stage;
    public Object result;
    public int resumeLabel;
    public Context context;
    public final UpdateManager owner;

    public ContinuationState2(UpdateManager owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit while keeping the lower bits of resumeLabel, which marks this call as
        // a resumption.
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.fetchUpdateInfo(null, null, this);
    }
}

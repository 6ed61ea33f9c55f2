/*
 * Completer-driven callback that schedules one of two capture tasks on the owner's executor,
 * choosing between them by kind.
 */
package app.core;
import androidx.media3.decoder.Decoder;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureOptionsCallback implements Decoder {

    public final int kind;
    public final CaptureController owner;

    public CaptureOptionsCallback(CaptureController owner, int kind) {

        this.kind = kind;
        this.owner = owner;

    }

    @Override
    public final Object decode(CallbackToFutureAdapter.Completer completionCallback) {

        // Kind 0 queues task code 1 and any other kind queues code 0. The returned string only
        // labels the pending future; the completer is finished later by the queued task.
        if(kind == 0) {

            this.owner.executor.execute(new CaptureTask(this.owner, completionCallback, 1));
            return "addCaptureRequestOptions";

        }

        this.owner.executor.execute(new CaptureTask(this.owner, completionCallback, 0));
        return "clearCaptureRequestOptions";

    }

}

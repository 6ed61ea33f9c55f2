/*
 * Hands a future completer to the torch manager: decode queues a TorchTask carrying the manager,
 * the completer and the enable flag on the manager's executor, then returns at once.
 */
package app.core;
import androidx.media3.decoder.Decoder;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TorchToggle implements Decoder {
    public final boolean $enable;
    public final PendingTorchManager torchManager;

    public TorchToggle(PendingTorchManager pendingTorchManager, boolean z) {
        this.torchManager = pendingTorchManager;
        this.$enable = z;
    }

    @Override
    public final Object decode(CallbackToFutureAdapter.Completer completionCallback) {
        PendingTorchManager pendingTorchManager = this.torchManager;
        boolean z = this.$enable;
        pendingTorchManager.getClass();
        pendingTorchManager.executor.execute(new TorchTask(pendingTorchManager, completionCallback, z));
        // The returned label, for example "enableTorch: true", only describes the future; the
        // queued task is left to complete it.
        return "enableTorch: " + z;
    }
}

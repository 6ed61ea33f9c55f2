/*
 * Wraps an EmojiCompat metadata loader callback so that the executor used for loading is shut down
 * once loading ends, whether it succeeded or failed.
 */
package app.core;

import java.util.concurrent.ThreadPoolExecutor;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

public final class ExecutorShutdownCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(EmojiCompat.MetadataRepoLoaderCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable error) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        // The shutdown runs in finally, so the executor is stopped even if the delegate throws;
        // shutdown lets tasks already queued finish but refuses new ones.
        try {
            this.delegate.onFailed(error);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onLoaded(MetadataRepo result) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onLoaded(result);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}

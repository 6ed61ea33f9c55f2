package app.core;

import android.os.Handler;
import androidx.core.util.Consumer;
import java.util.concurrent.Callable;

import androidx.annotation.Nullable;

public final class AsyncResultTask implements Runnable {
    public Handler handler;
    public Callable callable;
    public Consumer listener;


    @Override
    public final void run() {
        // Runs the callable and posts the result to the handler.
        @Nullable Object result = null;
        
        try {
            result = callable.call();
        }
        catch (Exception ignored) {
            // Intentionally swallowed; the result will be null on exception.
        }
        
        // Post the result to the specified handler.
        final ResultMessage message = new ResultMessage(9, listener, result);
        
        // The message is posted even when the callable threw, so the listener is always notified,
        // with a null result on failure.
        handler.post(message);
    }

}

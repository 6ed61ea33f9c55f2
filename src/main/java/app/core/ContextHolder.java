package app.core;

import android.content.Context;
import android.os.Handler;

/**
 * Holder with public fields that callers change directly; only the context is fixed once built.
 */
public final class ContextHolder {
    /**
     * The application context, set by the first MainActivity.onCreate and kept after that; null
     * before it.
     */
    public static Context appContext;

    public final Context context;
    public StreamLoader loader;
    public Handler handler;
    public boolean ready;
    public boolean paused;
    public long timeoutMillis;
    public int retryCount;
    public HolderListener listener;

    public ContextHolder(Context context) {
        this.context = context;
        // Every holder starts with a default loader for the same context, and the field can be
        // replaced later.
        this.loader = new DefaultStreamLoader(context, (byte) 0);
    }
}

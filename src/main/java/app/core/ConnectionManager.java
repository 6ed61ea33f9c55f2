/*
 * Holds connection settings for later use. It keeps the application context rather than the given
 * one and starts with a 15000 ms timeout, a new request queue and DEFAULT mode. Active,
 * retryEnabled and listener stay unset.
 */
package app.core;

import android.content.Context;

public final class ConnectionManager {
    public final Context context;
    public boolean active;
    public VideoGraphLoader listener;
    public ConnectionMode mode;
    public final ConnectionConfig config;
    public final RequestQueue requestQueue;
    public long timeoutMillis;
    public boolean retryEnabled;

    public ConnectionManager(Context context, ConnectionConfig connectionConfig) {
        this.context = context.getApplicationContext();
        this.config = connectionConfig;
        this.timeoutMillis = 15000L;
        this.requestQueue = new RequestQueue();
        this.mode = ConnectionMode.DEFAULT;
    }
}

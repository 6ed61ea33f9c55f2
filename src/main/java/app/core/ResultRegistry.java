package app.core;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Registry of activity-result callbacks by key. Each key gets a request code the first time it
 * is registered. Results that arrive while no callback is registered for their key wait in
 * parsedPendingResults (already parsed) or pendingResults (raw ActivityResult records) until one
 * is.
 */
public final class ResultRegistry {
    /** Request codes start here, above the range that fragments use for their own requests. */
    public static final int INITIAL_REQUEST_CODE = 65536;

    public final Map rcToKey = new LinkedHashMap();
    public final Map keyToRc = new LinkedHashMap();
    public final Map keyToCallback = new LinkedHashMap();
    public final ArrayList launchedKeys = new ArrayList();
    public final LinkedHashMap parsedPendingResults = new LinkedHashMap();
    public final Bundle pendingResults = new Bundle();
    public final Random random = new Random();

    /**
     * Gives key a request code unless it already has one. A code is drawn at random from the
     * initial code up to Integer.MAX_VALUE until one is found that no other key holds.
     */
    public final void registerKey(String key) {
        if (this.keyToRc.get(key) != null) {
            return;
        }
        int rc;
        do {
            rc = this.random.nextInt(Integer.MAX_VALUE - INITIAL_REQUEST_CODE + 1) + INITIAL_REQUEST_CODE;
        } while (this.rcToKey.containsKey(Integer.valueOf(rc)));
        this.rcToKey.put(Integer.valueOf(rc), key);
        this.keyToRc.put(key, Integer.valueOf(rc));
    }

    /**
     * Drops the callback of key and any result still waiting for it. The request code is kept
     * while a launch under the key has not returned, so its result can still be matched.
     */
    public final void unregister(String key) {
        if (!this.launchedKeys.contains(key)) {
            Object rc = this.keyToRc.remove(key);
            if (rc != null) {
                this.rcToKey.remove(rc);
            }
        }
        this.keyToCallback.remove(key);
        this.parsedPendingResults.remove(key);
        this.pendingResults.remove(key);
    }
}

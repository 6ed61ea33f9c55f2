/*
 * Holds a coroutine Job passed in at construction and exposes it as a field.
 */
package app.core;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ConfigHolder {
    public final Job config;

    public ConfigHolder(Job configBase) {
        CoroutineStart mode = CoroutineStart.DEFAULT;
        this.config = configBase;
    }
}

/*
 * Immutable pair of an ObjectList and a ContextData, both fixed at construction.
 */
package app.core;
import androidx.collection.ObjectList;

public final class ConfigContext {
    public final ObjectList config;
    public final ContextData context;

    public ConfigContext(ObjectList config, ContextData context) {
        this.config = config;
        this.context = context;
    }

}

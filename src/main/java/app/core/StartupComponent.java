package app.core;

import android.content.Context;

import java.util.List;

public interface StartupComponent {

    /**
     * Builds this component's value for the given context.
     */
    public abstract Object create(Context context);

    /**
     * Lists components that must be created before this one.
     */
    public abstract List dependencies();
}

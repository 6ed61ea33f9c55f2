package app.core;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The effect the settings page launches once while its extension list is shown: it reads the user
 * scripts file again, so scripts installed since the last read appear in the list. It runs as the
 * effect's suspend block (receiver scope, continuation) and finishes without suspending.
 */
public final class LoadScriptsEffect implements Function2 {
    public final Context context;

    /** The continuation argument of the suspend-lambda shape is not used. */
    public LoadScriptsEffect(Context context, Continuation continuation) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UserScriptStore.loadUserScripts(this.context);
        return kotlin.Unit.INSTANCE;
    }
}

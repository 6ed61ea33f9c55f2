/*
 * Packs two callbacks behind one two-argument function, and kind picks which one runs. Kind 0
 * handles a key/value setting: it saves the pair through the Prefs singleton, then reloads the
 * prefs into the shared state. Any other kind is a composable body that takes a Composer and
 * change flags. It builds a click action bound to the same context and state, and remembers that
 * action across recompositions.
 */
package app.core;

import android.content.Context;

import com.lannoro.MainActivity;
import com.lannoro.ui.Prefs;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserScreenAction
implements Function2 {
    public final int kind;
    public final Context context;
    public final MutableState state;

    public BrowserScreenAction(Context context, MutableState state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        MutableState holder = state;
        Context ctx = context;
        switch (kind) {
            case 0: {
                String key = (String)first;
                String value = (String)second;
                MutableState appState = MainActivity.appState;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                Prefs prefs = Prefs.INSTANCE;
                // The context field may be null in this class; the settings path fails here on a
                // null context, before anything is saved.
                Intrinsics.checkNotNull(ctx);
                prefs.save(ctx, key, value);
                // The state is set from a fresh load rather than patched with the one value, so
                // observers see whatever Prefs returns after the save.
                holder.setValue(prefs.load(ctx));
                return unit;
            }
            default: {
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                // The body runs only when shouldExecute allows it; otherwise the group is skipped
                // and the earlier output stays.
                if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventStart(-1794001644, changed, -1, "com.lannoro.BrowserScreen.<anonymous> (MainActivity.kt:2182)");
                    }
                    boolean changedInstance = composer.changedInstance(ctx);
                    Object onClick = composer.rememberedValue();
                    // The click action is rebuilt only when the context instance changed or
                    // nothing is remembered yet, so recompositions reuse the same object.
                    if (changedInstance || onClick == Composer.Companion.getEmpty()) {
                        onClick = new DispatchAction(24, ctx, holder);
                        composer.updateRememberedValue(onClick);
                    }
                    dt.g((Function0)onClick, null, false, null, null, null, ComposableSingletons.lambda1, composer, 805306368, 510);
                    if (ComposeTraceKt.isTraceInProgress()) {
                        ComposeTraceKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

/*
 * Callback contract for Compose runtime events: values being remembered or forgotten, node
 * lifecycle callbacks being deactivated or released, side-effect functions handed over to run, and
 * recompose scopes whose resumption starts, pauses or ends.
 */
package app.core;

import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RememberObserverHolder;
import kotlin.jvm.functions.Function0;

// Receives remember, forget, release, side-effect and scope notifications.
public interface ComposeObserver {

    void forgetting(RememberObserverHolder forgotten);

    void startResumingScope(RecomposeScopeImpl scope);

    void deactivating(ComposeNodeLifecycleCallback node);

    void sideEffect(Function0 effect);

    void remembering(RememberObserverHolder remembered);

    void releasing(ComposeNodeLifecycleCallback released);

    void rememberPausingScope(RecomposeScopeImpl scope);

    void endResumingScope(RecomposeScopeImpl scope);
}

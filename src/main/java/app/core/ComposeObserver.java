package app.core;

import kotlin.jvm.functions.Function0;

// Receives remember, forget, release, side-effect and scope notifications.
public interface ComposeObserver {

    void forgetting(Wrapper2 forgotten);

    void startResumingScope(ResumingScope scope);

    void deactivating(ComposeNode node);

    void sideEffect(Function0 effect);

    void remembering(Wrapper2 remembered);

    void releasing(ComposeNode released);

    /**
     * Receives a ResumingScope, the same type as the start and end scope callbacks.
     */
    void rememberPausingScope(ResumingScope scope);

    void endResumingScope(ResumingScope scope);
}

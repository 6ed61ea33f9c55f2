package app.core;

import app.core.SF;

// Receives remember, forget, release, side-effect and scope notifications.
public interface ComposeObserver {

    void forgetting(Wrapper2 forgotten);

    void startResumingScope(ResumingScope scope);

    void deactivating(ComposeNode node);

    void sideEffect(SF effect);

    void remembering(Wrapper2 remembered);

    void releasing(ComposeNode released);

    /**
     * Receives a ResumingScope, the same type as the start and end scope callbacks.
     */
    void rememberPausingScope(ResumingScope scope);

    void endResumingScope(ResumingScope scope);
}

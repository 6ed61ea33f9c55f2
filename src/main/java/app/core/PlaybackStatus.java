/*
 * Read-only view of a composition runtime's status plus a hook to register composition observers;
 * the Companion field exposes the shared ErrorStateHolder instance.
 */
package app.core;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.RecomposerErrorInfo;
import androidx.compose.runtime.tooling.CompositionRegistrationObserver;
import kotlinx.coroutines.flow.Flow;

public interface PlaybackStatus {
    public static final ErrorStateHolder Companion = ErrorStateHolder.INSTANCE;

    long getChangeCount();

    RecomposerErrorInfo getErrorState();

    boolean getHasPendingWork();

    Flow getState();

    ObserverHandle observe(CompositionRegistrationObserver observer);
}

package app.core;
import androidx.compose.runtime.snapshots.ObserverHandle;

public interface PlaybackStatus {
    /**
     * Companion refers to the single ErrorStateHolder instance.
     */
    public static final ErrorStateHolder Companion = ErrorStateHolder.$$INSTANCE;

    long getChangeCount();

    ErrorSnapshot getErrorState();

    boolean getHasPendingWork();

    FlowCollector2 getState();

    ObserverHandle observe(StatusObserver observer);
}

// Stand-in for an unidentified library-internal class that SwitchFunction2 copies (kind 18); only the members the copy uses.
package app.core;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Set;

/**
 * The owner of a snapshot apply observer (SwitchFunction2 kind 18): told of the objects a snapshot
 * changed when it was applied. The served libraries have two such observers besides the
 * Recomposer's (SnapshotStateObserver's and snapshotFlow's) for three copied kinds (8, 17, 18),
 * and nothing ties either to this one. Nothing in the app builds one, and what the observer does
 * is unknown, so calling it fails.
 */
public final class SnapshotApplier {
    private SnapshotApplier() {
    }

    /** The body of SwitchFunction2 kind 18; unknown. */
    public static Object onSnapshotApplied(SnapshotApplier owner, Set changed, Snapshot snapshot) {
        throw new UnsupportedOperationException("SnapshotApplier.onSnapshotApplied is a stand-in for an unidentified library function");
    }
}

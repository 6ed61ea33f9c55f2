/*
 * Snapshot mutation policy whose equivalent always returns false, so every write counts as a
 * change even when the new value equals the old one. Merging is left to the interface default.
 * INSTANCE is shared, and the private constructor blocks other instances.
 */
package app.core;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class NeverEqualPolicy implements SnapshotMutationPolicy {

    public static final NeverEqualPolicy INSTANCE = new NeverEqualPolicy();
    private NeverEqualPolicy() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return false;
    }

    @Override
    public Object merge(Object previous, Object current, Object applied) {
        return SnapshotMutationPolicy.DefaultImpls.merge(this, previous, current, applied);
    }

    @Override
    public String toString() {
        return "NeverEqualPolicy";
    }
}

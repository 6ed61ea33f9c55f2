/*
 * Answers key lookups for Compose anchors against the slot table behind a SlotReader. Each anchor
 * is converted with asGapAnchor and resolved by the table to its current group index. That index
 * is then used to read either the group key or the group's source information.
 */
package app.core;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.SlotReader;

public final class GapKeyProvider extends KeyProvider {
    public static final int $stable = 8;
    private final SlotReader reader;

    public GapKeyProvider(SlotReader slotReader) {
        this.reader = slotReader;
    }

    @Override // app.core.KeyProvider
    public int groupKeyOf(Anchor anchor) {
        SlotReader slotReader = this.reader;
        return slotReader.groupKey(slotReader.getTable$runtime().anchorIndex(AnchorsKt.asGapAnchor(anchor)));
    }

    @Override // app.core.KeyProvider
    public SourceInfo sourceInformationOf(Anchor anchor) {
        SlotReader slotReader = this.reader;
        return slotReader.getTable$runtime().sourceInformationOf(slotReader.getTable$runtime().anchorIndex(AnchorsKt.asGapAnchor(anchor)));
    }
}

/*
 * Each lookup converts the anchor to a link anchor and uses its address: the key comes from the
 * editor directly, and source information comes from the address space of the editor's table.
 */
package app.core;

/**
 * Provides access to group keys from anchors in a [SlotTableEditor].
 */
public final class GroupKeyProvider extends KeyAndSourceProvider {
    public static final int $stable = 8;
    private final SlotTableEditor editor;

    public GroupKeyProvider(SlotTableEditor editor) {
        this.editor = editor;
    }

    @Override
    public int groupKeyOf(SlotAnchor anchor) {
        return editor.groupKey(AnchorUtils.asLinkAnchor(anchor).getAddress());
    }

    @Override
    public SourceInfo sourceInformationOf(SlotAnchor anchor) {
        return editor.getTable().getAddressSpace().sourceInformationOf(
                AnchorUtils.asLinkAnchor(anchor).getAddress());
    }
}

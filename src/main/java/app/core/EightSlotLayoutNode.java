package app.core;

/**
 * Each instance passes eight fresh ArrayIterator slots to the base, so no slot is shared between
 * instances.
 */
public final class EightSlotLayoutNode extends SubcomposeLayoutNode {
    public static final int $stable = 8;

    public EightSlotLayoutNode(SubcomposeState subcomposeState) {
        super(
                subcomposeState,
                new SlotNode[] {
                    new ArrayIterator(),
                    new ArrayIterator(),
                    new ArrayIterator(),
                    new ArrayIterator(),
                    new ArrayIterator(),
                    new ArrayIterator(),
                    new ArrayIterator(),
                    new ArrayIterator()
                });
    }
}

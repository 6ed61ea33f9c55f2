/*
 * Pairs a group anchor with a context anchor, tests whether an owner holds both, and packs both
 * addresses into one long handle.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AnchorPair {
    public static final int $stable = 8;
    private final AddressHolder contextAnchor;
    private final AddressHolder groupAnchor;

    public AnchorPair(AddressHolder addressHolder, AddressHolder addressHolder2) {
        this.groupAnchor = addressHolder;
        this.contextAnchor = addressHolder2;
    }

    /**
     * The null and lazy sentinel anchors count as owned by any owner; any other anchor is checked
     * with the owner itself.
     */
    private final boolean ownedBy(AnchorOwner owner, AddressHolder anchor) {
        if (Intrinsics.areEqual(anchor, AnchorConstants.getNullAnchor()) || Intrinsics.areEqual(anchor, AnchorConstants.getLazyAnchor())) {
            return true;
        }
        return owner.ownsAnchor(anchor);
    }

    public final boolean ownedBy$runtime(AnchorOwner owner) {
        return ownedBy(owner, this.groupAnchor) && ownedBy(owner, this.contextAnchor);
    }

    /**
     * The context address fills the high 32 bits and the group address the low 32. The mask stops
     * a negative group address such as -1 from sign-extending over the high half, so context 2 and
     * group -1 give 0x00000002FFFFFFFF.
     */
    public final long toHandle() {
        return (((long) this.contextAnchor.getAddress()) << 32) | (this.groupAnchor.getAddress() & 4294967295L);
    }

    @Override
    public String toString() {
        return super.toString() + ": " + this.groupAnchor.getAddress() + ":" + this.contextAnchor.getAddress();
    }
}

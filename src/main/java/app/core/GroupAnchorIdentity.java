/*
 * Identifies a group by its integer address and resolves it to an anchor through
 * Dt0.anchorOfAddress. Equality and hashing use only that integer, so two instances for the same
 * group act as the same key.
 */
package app.core;

import app.core.Dt0;

public final class GroupAnchorIdentity extends IdentityProvider {
    private final int group;

    public GroupAnchorIdentity(int i) {
        super(null);
        this.group = i;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof GroupAnchorIdentity) && ((GroupAnchorIdentity) obj).group == this.group;
    }

    public final int getGroup() {
        return this.group;
    }

    @Override
    public Object getIdentity(Dt0 contentTableArray) {
        return contentTableArray.anchorOfAddress(this.group);
    }

    @Override
    public int hashCode() {
        // Uses only group, matching equals.
        return this.group * 31;
    }
}

/*
 * Identifies something by an int group. Equality and hashing look only at that group, and
 * getIdentity resolves it through the given AnchorScope's anchor call.
 */
package app.core;

public final class GroupIdentity2 extends IdentityBase {
    private final int group;

    public GroupIdentity2(int group) {
        super(null);
        this.group = group;
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof GroupIdentity2) && ((GroupIdentity2) obj).group == this.group) {
            return true;
        }
        return false;
    }

    public final int getGroup() {
        return this.group;
    }

    @Override
    public Object getIdentity(AnchorScope anchorScope) {
        return anchorScope.anchor(this.group);
    }

    @Override
    public int hashCode() {
        // Equal groups always give equal hashes; for example, group 2 hashes to 62.
        return this.group * 31;
    }
}

package app.core;

/**
 * Value type whose equals and hashCode use all five fields. actionLabel and onAction may be null,
 * and a null one adds 0 to the hash.
 */
public final class CheckItem {
    public final CheckLevel level;
    public final String title;
    public final String detail;
    public final String actionLabel;
    public final SF onAction;

    public CheckItem(CheckLevel level, String title, String detail, String actionLabel, SF onAction) {
        FN.u(title, "title");
        FN.u(detail, "detail");
        this.level = level;
        this.title = title;
        this.detail = detail;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckItem)) {
            return false;
        }
        CheckItem other = (CheckItem) obj;
        CheckLevel otherLevel = other.level;
        // Levels are compared by reference, not with equals.
        if (this.level != otherLevel) {
            return false;
        }
        if (!FN.m(this.title, other.title)) {
            return false;
        }
        if (!FN.m(this.detail, other.detail)) {
            return false;
        }
        if (!FN.m(this.actionLabel, other.actionLabel)) {
            return false;
        }
        if (!FN.m(this.onAction, other.onAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // level.hashCode() is called directly, so a null level throws here.
        int result = yX.D(yX.D(this.level.hashCode() * 31, this.title, 31), this.detail, 31);
        String actionLabel = this.actionLabel;
        int result1 = (result + (actionLabel == null ? 0 : actionLabel.hashCode())) * 31;
        SF onAction = this.onAction;
        return result1 + (onAction != null ? onAction.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CheckItem(level=" + this.level + ", title=" + this.title + ", detail=" + this.detail
                + ", actionLabel=" + this.actionLabel + ", onAction=" + this.onAction + ")";
    }
}

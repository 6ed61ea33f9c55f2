/*
 * Holds one check result: a level, a title, a detail text, and an optional action label and
 * callback. Equality, hashing and the text form are all based on the values of these five fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class CheckItem {
    public final CheckLevel level;
    public final String title;
    public final String detail;
    public final String actionLabel;
    public final Function0 onAction;

    /**
     * title and detail are required to be non-null, while actionLabel and onAction may be null.
     * level is not checked here, but hashCode calls level.hashCode(), so callers must pass a
     * non-null level.
     */
    public CheckItem(CheckLevel level, String title, String detail, String actionLabel, Function0 onAction) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(detail, "detail");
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
        // Levels are compared by reference with !=, not through equals.
        if (this.level != otherLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, other.detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionLabel, other.actionLabel)) {
            return false;
        }
        // Callbacks count as equal only when onAction's own equals says so, so two items with the
        // same text but different callback objects usually compare unequal.
        if (!Intrinsics.areEqual(this.onAction, other.onAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + hash. A null actionLabel or
        // onAction adds 0, which matches the null-tolerant comparisons in equals.
        int result = ((this.level.hashCode() * 31 + this.title.hashCode()) * 31 + this.detail.hashCode()) * 31;
        String actionLabel = this.actionLabel;
        int result1 = (result + (actionLabel == null ? 0 : actionLabel.hashCode())) * 31;
        Function0 onAction = this.onAction;
        return result1 + (onAction != null ? onAction.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CheckItem(level=" + this.level + ", title=" + this.title + ", detail=" + this.detail
                + ", actionLabel=" + this.actionLabel + ", onAction=" + this.onAction + ")";
    }
}

package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The tap on a group header of the local videos grid (kind 2): it asks onToggle to set the group
 * named group to the opposite of its expanded state, so an open group folds and a folded one opens.
 */
public final class LocalVideoAction implements Function0 {
    public final Function2 onToggle;
    public final String group;
    public final boolean expanded;
    public final int kind;

    public LocalVideoAction(Function2 onToggle, String group, boolean expanded, int kind) {
        this.onToggle = onToggle;
        this.group = group;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onToggle.invoke(this.group, !this.expanded);
        return kotlin.Unit.INSTANCE;
    }
}

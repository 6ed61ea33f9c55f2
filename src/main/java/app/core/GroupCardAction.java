package app.core;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * The 全部展开 / 全部收起 toggle over the groups of the local video page (ContentLambda2 kind 4,
 * kind 3 here). groups holds the groups as pairs whose first is the group's key; expanded maps a
 * key with its NUL characters trimmed to whether that group is open, as the header reads it.
 * allExpanded is what the header showed: when every group was open the click closes them all,
 * otherwise it opens them all.
 */
public final class GroupCardAction implements Function0 {
    public final List groups;
    public final Map expanded;
    public final boolean allExpanded;
    public final int kind;

    public GroupCardAction(List groups, Map expanded, boolean allExpanded, int kind) {
        this.groups = groups;
        this.expanded = expanded;
        this.allExpanded = allExpanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Boolean open = Boolean.valueOf(!this.allExpanded);
        for (Object group : this.groups) {
            String key = StringsKt.trim((String) ((ObjectPair) group).first, new char[]{'\u0000'});
            this.expanded.put(key, open);
        }
        return Unit.INSTANCE;
    }
}

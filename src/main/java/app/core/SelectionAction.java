package app.core;

import androidx.compose.runtime.MutableState;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/**
 * The 全选 / 取消全选 button of a bookmark folder's selection mode (kind 1). When every item was
 * already selected, the selection is cleared; otherwise it becomes the ids of all the items shown,
 * in their order.
 */
public final class SelectionAction implements Function0 {
    public final boolean allSelected;
    public final List items;
    public final MutableState selectedIds;
    public final int kind;

    public SelectionAction(boolean allSelected, List items, MutableState selectedIds, int kind) {
        this.allSelected = allSelected;
        this.items = items;
        this.selectedIds = selectedIds;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.allSelected) {
            this.selectedIds.setValue(SetsKt.emptySet());
        } else {
            Set ids = new LinkedHashSet();
            for (Object item : this.items) {
                ids.add(((BookmarkItem) item).id);
            }
            this.selectedIds.setValue(ids);
        }
        return Unit.INSTANCE;
    }
}

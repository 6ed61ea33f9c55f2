package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * The ⋯ button at the end of a downloads page row (kind 2): it leaves the page's manage mode
 * (selectedState becomes false) and puts the row's record into sheetState, the state whose sheet
 * offers the full list of actions for it (重命名 / 安装·打开 / 存储位置 / 删除 / 分享 / 访问源网页).
 * Kinds 0 (重命名) and 1 (删除) are two of that sheet's buttons: the first state is then the sheet's
 * own, which they close by clearing it to null, and the second state is the one whose dialog asks
 * for the new name or confirms the deletion; they put the record into it.
 */
public final class RenameFactory implements Function0 {
    public final Download item;
    public final MutableState selectedState;
    public final MutableState sheetState;
    public final int kind;

    public RenameFactory(Download item, MutableState selectedState, MutableState sheetState, int kind) {
        this.item = item;
        this.selectedState = selectedState;
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0 || this.kind == 1) {
            this.selectedState.setValue(null);
            this.sheetState.setValue(this.item);
            return Unit.INSTANCE;
        }
        this.selectedState.setValue(Boolean.FALSE);
        this.sheetState.setValue(this.item);
        return Unit.INSTANCE;
    }
}

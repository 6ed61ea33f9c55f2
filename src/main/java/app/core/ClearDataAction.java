package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * A settings row or button that asks before it acts: the click writes true into the state that
 * shows the confirmation dialog. Kind 2 is the security check page's 清除浏览数据 row, kinds 7 and
 * 8 the 恢复默认设置 and 清除浏览数据 buttons of the settings page; all kinds do the same.
 */
public final class ClearDataAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public ClearDataAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

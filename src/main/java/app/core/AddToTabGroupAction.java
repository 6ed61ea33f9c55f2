/*
 * Asks LocalStore to add the URL currently held in urlState to this tab group's workspace, then
 * passes a message about the outcome to onMessage. Only a successful add resets addedFlag to
 * false.
 */
package app.core;

import com.lannoro.ui.LocalStore;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.NoWhenBranchMatchedException;

public final class AddToTabGroupAction implements Function0 {
    public final Workspace tab;
    public final Function1 onMessage;
    public final MutableState urlState;
    public final MutableState addedFlag;

    public AddToTabGroupAction(Workspace workspace, Function1 function1, MutableState mutableState, MutableState mutableState2) {
        this.tab = workspace;
        this.onMessage = function1;
        this.urlState = mutableState;
        this.addedFlag = mutableState2;
    }

    @Override
    public final Object invoke() {
        LocalStore store = LocalStore.INSTANCE;
        Workspace targetGroup = this.tab;
        String url = (String) this.urlState.getValue();
        Function1 function1 = this.onMessage;
        MutableState mutableState2 = this.addedFlag;
        // The branches below depend on the declaration order of the returned result type, so
        // reordering its constants changes which message is shown.
        int ordinal = store.addUrlToWorkspace(targetGroup.id, url).ordinal();
        String groupName = targetGroup.name;
        if (ordinal == 0) {
            // In order, the four messages mean: added to the named group, already in that group,
            // this page cannot join a tab group, and the group no longer exists so pick again.
            function1.invoke("已加入「" + groupName + "」");
            mutableState2.setValue(false);
        } else if (ordinal == 1) {
            function1.invoke("这一页已经在「" + groupName + "」里了");
        } else if (ordinal == 2) {
            function1.invoke("这一页不能加入标签组");
        } else if (ordinal == 3) {
            function1.invoke("标签组已不存在，请重新选择");
        } else {
            // Any ordinal past 3 throws instead of being ignored.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}

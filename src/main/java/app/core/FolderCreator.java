/*
 * Validates a folder name entered by the user and, if it passes, stores it through LocalStore and
 * reports it to onCreated with the parent item. The name is trimmed first. A blank result, or one
 * already in LocalStore's folders, sends a fixed message to onError and creates nothing. The mode
 * value makes no difference, because case 0 and the default branch perform the same steps.
 */
package app.core;

import com.lannoro.ui.LocalStore;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FolderCreator implements Function1 {
    public final int mode;
    public final BookmarkItem parent;

    public final Function1 onError;
    public final Function2 onCreated;

    public FolderCreator(Function1 onError, Function2 onCreated, BookmarkItem parent, int mode) {
        this.mode = mode;
        this.onError = onError;
        this.onCreated = onCreated;
        this.parent = parent;
    }

    @Override
    public final Object invoke(Object arg1) {
        String name = (String) arg1;
        switch (mode){
        default: {
            Intrinsics.checkNotNullParameter(name, "name");
            // The result of trim, not the raw input, is what gets checked, stored and passed on.
            String trimmed = StringUtils.trim(name).toString();
            Function1 errorCallback = this.onError;
            // This is equivalent to StringUtils.isBlank(trimmed). When it holds, the empty-name message
            // goes to onError and nothing is created.
            if (!(!StringUtils.isBlank(((CharSequence) trimmed)))) {
                errorCallback.invoke("名字不能为空");
                return Unit.INSTANCE;
            }

            // The lookup uses the trimmed name, so an input of " a " counts as a clash with a
            // stored "a".
            if (LocalStore.INSTANCE.getData().folders.contains(trimmed)) {
                errorCallback.invoke("已经有同名收藏夹了");
                return Unit.INSTANCE;
            }

            // addFolder runs before onCreated, so the folder has already been added when the
            // callback fires.
            LocalStore.INSTANCE.addFolder(trimmed);
            this.onCreated.invoke(this.parent, trimmed);
            break;
        }
        // This case repeats the default branch step for step.
        case 0: {
            Intrinsics.checkNotNullParameter(name, "name");
            String trimmed = StringUtils.trim(name).toString();
            Function1 errorCallback = this.onError;
            if (!(!StringUtils.isBlank(((CharSequence) trimmed)))) {
                errorCallback.invoke("名字不能为空");
                return Unit.INSTANCE;
            }

            if (LocalStore.INSTANCE.getData().folders.contains(trimmed)) {
                errorCallback.invoke("已经有同名收藏夹了");
                return Unit.INSTANCE;
            }

            LocalStore.INSTANCE.addFolder(trimmed);
            this.onCreated.invoke(this.parent, trimmed);
        }}

        return Unit.INSTANCE;
    }
}

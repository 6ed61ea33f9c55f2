/*
 * Opens every URL of a Workspace in one call and reports the result through a message callback. An
 * empty list yields only a message; otherwise the list goes to onOpenUrls, followed by a
 * confirmation naming the workspace. The variant affects only the empty-list wording: 0 names the
 * workspace, any other value uses a generic message.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenBookmarkAction implements Function0 {
    public final int variant;
    public final Workspace workspace;
    public final Function1 onMessage;
    public final Function1 onOpenUrls;

    public OpenBookmarkAction(Workspace workspace, Function1 function1, Function1 function12, int i) {
        this.variant = i;
        this.workspace = workspace;
        this.onMessage = function1;
        this.onOpenUrls = function12;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                if (this.workspace.urls.isEmpty()) {
                    this.onMessage.invoke("「" + this.workspace.name + "」还是空的，请先添加网址");
                } else {
                    List urls = this.workspace.urls;
                    // The workspace's own list object is passed, not a copy.
                    this.onOpenUrls.invoke(urls);
                    this.onMessage.invoke("已打开「" + this.workspace.name + "」");
                }
                return Unit.INSTANCE;
            default:
                if (this.workspace.urls.isEmpty()) {
                    this.onMessage.invoke("组里还没有网址");
                } else {
                    List urls = this.workspace.urls;
                    this.onOpenUrls.invoke(urls);
                    this.onMessage.invoke("已打开「" + this.workspace.name + "」");
                }
                return Unit.INSTANCE;
        }
    }
}

package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The long-press menu's 用独立播放器播放 item: it closes the menu, then hands the page's controller,
 * the video's address and the position it had reached in the page (in milliseconds) to the
 * standalone player.
 */
public final class StandalonePlayAction implements Function0 {
    public final Function0 onDismiss;
    public final Function3 player;
    public final BrowserController controller;
    public final String url;
    public final long position;

    public StandalonePlayAction(Function0 onDismiss, Function3 player, BrowserController controller, String url, long position) {
        this.onDismiss = onDismiss;
        this.player = player;
        this.controller = controller;
        this.url = url;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        this.onDismiss.invoke();
        this.player.invoke(this.controller, this.url, Long.valueOf(this.position));
        return Unit.INSTANCE;
    }
}

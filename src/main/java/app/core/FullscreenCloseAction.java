package app.core;

import com.lannoro.ui.player.PlayerFullscreenActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Closes the live fullscreen player activity for Analytics.close, which runs it on the main thread.
 * The activity is finished and the callback, when there is one, then receives TRUE; Analytics.close
 * itself gives the callback FALSE when no live activity was there to close. The two flags are kept
 * as Analytics.close passed them; closing does not depend on them.
 */
public final class FullscreenCloseAction implements Function0 {
    public final boolean defaultFlag;
    public final PlayerFullscreenActivity activity;
    public final boolean includeFloatWindow;
    public final Function1 callback;

    public FullscreenCloseAction(boolean defaultFlag, PlayerFullscreenActivity activity, boolean includeFloatWindow, Function1 callback) {
        this.defaultFlag = defaultFlag;
        this.activity = activity;
        this.includeFloatWindow = includeFloatWindow;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        activity.finish();
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}

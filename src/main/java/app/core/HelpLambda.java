package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Body of the settings page's 帮助 card (scope "$this$GroupCard", kind 1): one row that opens the
 * help page through action. The row is drawn by SettingsCards.help.
 */
public final class HelpLambda implements Function3 {
    public final Function0 action;
    public final int kind;

    public HelpLambda(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        SettingsCards.help(this, (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}

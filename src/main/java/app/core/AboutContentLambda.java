package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Body of the settings page's 账号与同步 card (scope "$this$GroupCard"): the signed-in account, or
 * the way to sign in (sync is not open yet, as the section title says). The row is drawn by
 * SettingsCards.account.
 */
public final class AboutContentLambda implements Function3 {
    /** Opens a built-in page. */
    public final Function1 openPage;
    public final boolean signedIn;
    /** The signed-in user's name; empty when signed out. */
    public final String userName;
    /** Opens the account dialog (sign in, or the personal centre). */
    public final Function0 onAccount;

    public AboutContentLambda(Function1 openPage, boolean signedIn, String userName, Function0 onAccount) {
        this.openPage = openPage;
        this.signedIn = signedIn;
        this.userName = userName;
        this.onAccount = onAccount;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        SettingsCards.account(this, (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}

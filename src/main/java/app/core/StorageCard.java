package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Body of the settings page's 隐私与安全 card (scope "$this$GroupCard"): incognito, the app lock and
 * its access PIN, tab discarding, the security check page and clearing browsing data. The rows are
 * drawn by SettingsCards.storage; this class only holds what the page hands the card.
 */
public final class StorageCard implements Function3 {
    /** The dock toggles by id (incognito among them). */
    public final Map toggles;
    /** Flips a dock toggle by id. */
    public final Function1 onToggle;
    public final Context context;
    /** Whether the app lock is on (the "appLock" setting). */
    public final boolean appLockOn;
    /** Saves a setting (key, value). */
    public final Function2 setSetting;
    /** Shows a toast. */
    public final Function1 toast;
    /** The "tabDiscard" setting, auto or off. */
    public final String tabDiscard;
    /** Opens a built-in page. */
    public final Function1 openPage;
    /** Whether the dialog that sets the first access PIN is showing. */
    public final MutableState pinSetupVisible;
    /** Set once a PIN was set and the lock turned on. */
    public final MutableState pinSet;
    /** Whether the dialog that asks for the current PIN before changing it is showing. */
    public final MutableState pinChangeVisible;
    /** Whether the dialog that takes the new PIN is showing; set once the current PIN was verified. */
    public final MutableState pinVerified;
    /** Whether the page's confirmation for clearing browsing data is showing. */
    public final MutableState clearDataVisible;

    public StorageCard(Map toggles, Function1 onToggle, Context context, boolean appLockOn, Function2 setSetting, Function1 toast, String tabDiscard, Function1 openPage, MutableState pinSetupVisible, MutableState pinSet, MutableState pinChangeVisible, MutableState pinVerified, MutableState clearDataVisible) {
        this.toggles = toggles;
        this.onToggle = onToggle;
        this.context = context;
        this.appLockOn = appLockOn;
        this.setSetting = setSetting;
        this.toast = toast;
        this.tabDiscard = tabDiscard;
        this.openPage = openPage;
        this.pinSetupVisible = pinSetupVisible;
        this.pinSet = pinSet;
        this.pinChangeVisible = pinChangeVisible;
        this.pinVerified = pinVerified;
        this.clearDataVisible = clearDataVisible;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        SettingsCards.storage(this, (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}

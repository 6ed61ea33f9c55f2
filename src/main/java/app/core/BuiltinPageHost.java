/*
 * Renders one of several built-in pages inside Compose. invoke receives the Composer and change
 * flags, picks a screen by the runtime type of the captured BackEntry, and calls that screen's
 * composable with the captured values and callbacks it needs. All state lives in final fields set
 * once by the constructor, so the same instance can be invoked on every recomposition. Each branch
 * runs in its own replace group. Callbacks that need adapting are cached in composer slots, so the
 * same adapter object is passed down until its inputs change. A page type that no branch covers
 * ends in NoWhenBranchMatchedException.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * As a Function2 of (Composer, Integer) returning Unit, the instance is itself the composable
 * body; callers invoke it with the current Composer and packed change flags.
 */
public final class BuiltinPageHost implements Function2 {
    /**
     * Values captured when the body is created. None is reassigned, so each recomposition that
     * reuses this instance sees the same page and callbacks.
     */
    public final BackEntry $this_BuiltinPageHost;
    public final Function0 $onHome;
    public final Function1 $onWrite;
    public final Function1 $toggleReader;
    public final String $url;
    public final String $title;
    public final Function1 $onLink;
    public final Context $context;
    public final Map $params;
    public final Function2 $content;
    public final ArrayList $items;
    public final Function1 $onItemSelect;
    public final Map $settings;
    public final Function1 $onSettingChange;
    public final Function0 $onFocus;
    public final Function0 $onSubmit;
    public final boolean $showHistory;
    public final String $hint;
    public final Function0 $onClear;
    public final Function0 $onVoice;
    public final Function0 $onMenu;
    public final Function0 $onPaste;
    public final Function0 $onFavorite;

    /**
     * Stores every argument by reference without checks, so the Map and ArrayList stay shared with
     * the caller and later changes to them show up on the next invoke.
     */
    public BuiltinPageHost(BackEntry page, Function0 onHome, Function1 onWrite, Function1 toggleReader, String url, String title, Function1 onLink, Context context, Map params, Function2 content, ArrayList items, Function1 onItemSelect, Map settings, Function1 onSettingChange, Function0 onFocus, Function0 onSubmit, boolean showHistory, String hint, Function0 onClear, Function0 onVoice, Function0 onMenu, Function0 onPaste, Function0 onFavorite) {
        this.$this_BuiltinPageHost = page;
        this.$onHome = onHome;
        this.$onWrite = onWrite;
        this.$toggleReader = toggleReader;
        this.$url = url;
        this.$title = title;
        this.$onLink = onLink;
        this.$context = context;
        this.$params = params;
        this.$content = content;
        this.$items = items;
        this.$onItemSelect = onItemSelect;
        this.$settings = settings;
        this.$onSettingChange = onSettingChange;
        this.$onFocus = onFocus;
        this.$onSubmit = onSubmit;
        this.$showHistory = showHistory;
        this.$hint = hint;
        this.$onClear = onClear;
        this.$onVoice = onVoice;
        this.$onMenu = onMenu;
        this.$onPaste = onPaste;
        this.$onFavorite = onFavorite;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the packed change mask from the caller; only its two lowest bits
        // are read here.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The body runs unless the low two bits equal 2 and the composer agrees to skip. With
        // flags 2 the first argument is false, so the composer may skip the whole group through
        // skipToGroupEnd below.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Trace start and end use the same check, so an event is only opened and closed while
            // a trace session is active.
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventStart(-1435047740, intValue, -1, "com.lannoro.BuiltinPageHost.<anonymous> (MainActivity.kt:3256)");
            }
            BackEntry page = this.$this_BuiltinPageHost;
            // Each page type gets its own replace group keyed by a distinct constant, so switching
            // to another page type replaces the previous screen's slots instead of reusing them.
            if (page instanceof EmptyStateHolder) {
                composer.startReplaceGroup(-396374202);
                Checks.ErrorState(0, composer, this.$onHome, this.$onWrite, this.$toggleReader);
                composer.endReplaceGroup();
            } else if (page instanceof BookmarksPage2) {
                composer.startReplaceGroup(-396370656);
                // The adapter around onLink is rebuilt only when onLink changed or the slot is
                // still empty on first composition. Otherwise the cached instance is passed down,
                // keeping its identity stable so BookmarksContent can skip.
                boolean Changed = composer.changed(this.$onLink);
                Object objRememberedValue = composer.rememberedValue();
                if (Changed || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new FunctionAdapter(6, this.$onLink);
                    composer.updateRememberedValue(objRememberedValue);
                }
                AnimateUtils.BookmarksContent(this.$url, this.$title, this.$onHome, this.$onWrite, (Function1) objRememberedValue, this.$toggleReader, composer, 0);
                composer.endReplaceGroup();
            } else if (page instanceof VaultPage) {
                composer.startReplaceGroup(-396360568);
                AnimateUtils.VaultContent(((VaultPage) page).entryId, this.$onHome, this.$onWrite, this.$toggleReader, composer, 0);
                composer.endReplaceGroup();
            } else if (page instanceof DownloadsPage) {
                composer.startReplaceGroup(-396353852);
                // changedInstance compares the Context by reference; the wrapper built from it is
                // cached the same way as the onLink adapter above.
                boolean zChangedInstance = composer.changedInstance(this.$context);
                Context context = this.$context;
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChangedInstance || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new AppLockFunction(context, 0);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                Function1 tf = (Function1) objRememberedValue2;
                // This is the second remembered slot in this group. The order of rememberedValue
                // reads must stay the same on every pass, because the composer hands slots out by
                // position.
                boolean Changed2 = composer.changed(this.$onLink);
                Object objRememberedValue3 = composer.rememberedValue();
                if (Changed2 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                    objRememberedValue3 = new ActionDispatcher(5, this.$onLink);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                BrowserUtils.DownloadsPage(this.$onHome, this.$onWrite, this.$toggleReader, tf, (Function0) objRememberedValue3, composer, 0);
                composer.endReplaceGroup();
            } else if (page instanceof DefaultInstance) {
                composer.startReplaceGroup(-396339148);
                boolean zChangedInstance2 = composer.changedInstance(this.$context);
                Context context2 = this.$context;
                Object objRememberedValue4 = composer.rememberedValue();
                if (zChangedInstance2 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                    objRememberedValue4 = new SwitchFunction2(context2, 4);
                    composer.updateRememberedValue(objRememberedValue4);
                }
                LocalVideosPageKt.localVideosPage(this.$params, this.$content, this.$onHome, this.$toggleReader, (Function2) objRememberedValue4, composer, 0);
                composer.endReplaceGroup();
            } else if (page instanceof DefaultSingleton) {
                composer.startReplaceGroup(-396321413);
                BrowserUtils.ReadingPage(this.$url, this.$title, this.$onHome, this.$onWrite, this.$toggleReader, composer, 0);
                composer.endReplaceGroup();
            } else if (page instanceof NoopInstance) {
                composer.startReplaceGroup(-396313327);
                BrowserUtils.WorkspacesPage(this.$items, this.$onItemSelect, this.$onHome, this.$toggleReader, composer, 0);
                composer.endReplaceGroup();
            } else if (page instanceof DefaultTracker) {
                composer.startReplaceGroup(-396305918);
                // onFavorite is the only callback adapted before reaching SettingsPage; the others
                // are passed through unwrapped.
                boolean Changed3 = composer.changed(this.$onFavorite);
                Object objRememberedValue5 = composer.rememberedValue();
                if (Changed3 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                    objRememberedValue5 = new NodeKey(this.$onFavorite, 3);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                ZoomFormatter.SettingsPage(this.$params, this.$content, this.$settings, this.$onSettingChange, this.$onLink, this.$onFocus, this.$onSubmit, this.$showHistory, this.$hint, this.$onHome, this.$toggleReader, this.$onClear, this.$onVoice, this.$onMenu, this.$onPaste, this.$url, (Function1) objRememberedValue5, composer, 0, 0);
                composer.endReplaceGroup();
            } else if (page instanceof SearchPage) {
                composer.startReplaceGroup(-396277595);
                // A missing engine entry becomes the empty string, so EngineSelector never
                // receives null from this lookup.
                String str = (String) this.$params.get("engine");
                if (str == null) {
                    str = "";
                }
                // The non-short-circuit | makes all three changed calls run every time, since each
                // one reads and records its own slot. With ||, a true first result would skip the
                // later calls and shift slot positions.
                boolean ChangedInstance = composer.changed(this.$content) | composer.changed(this.$toggleReader) | composer.changed(this.$onHome);
                Object objRememberedValue6 = composer.rememberedValue();
                if (ChangedInstance || objRememberedValue6 == Composer.Companion.getEmpty()) {
                    objRememberedValue6 = new ActionHandler2(this.$content, this.$toggleReader, this.$onHome, 13);
                    composer.updateRememberedValue(objRememberedValue6);
                }
                ZoomFormatter.EngineSelector(str, (Function1) objRememberedValue6, this.$onHome, composer, 0);
                composer.endReplaceGroup();
            } else if (page instanceof DefaultSpec) {
                composer.startReplaceGroup(-396267555);
                ZoomFormatter.HistoryPage(this.$onHome, composer, 0);
                composer.endReplaceGroup();
            } else if (page instanceof SingletonHolder) {
                composer.startReplaceGroup(-396265392);
                boolean Changed4 = composer.changed(this.$onLink);
                Object objRememberedValue7 = composer.rememberedValue();
                if (Changed4 || objRememberedValue7 == Composer.Companion.getEmpty()) {
                    objRememberedValue7 = new ActionDispatcher(6, this.$onLink);
                    composer.updateRememberedValue(objRememberedValue7);
                }
                AppUtils2.PasswordVaultPage(this.$url, (Function0) objRememberedValue7, this.$onHome, this.$toggleReader, composer, 0);
                composer.endReplaceGroup();
            } else if (page instanceof DefaultHolder) {
                composer.startReplaceGroup(-396257716);
                Search.SearchPage(this.$params, this.$onLink, this.$onHome, this.$toggleReader, composer, 0);
                composer.endReplaceGroup();
            } else if (page instanceof NoOpPlaceholder) {
                composer.startReplaceGroup(-396251379);
                ViewHelper.Placeholder(this.$onHome, this.$toggleReader, composer, 0);
                composer.endReplaceGroup();
            } else if (page instanceof AboutPage) {
                composer.startReplaceGroup(-396248956);
                ZoomFormatter.AboutPage(0, composer, this.$onHome, this.$onWrite, this.$toggleReader);
                composer.endReplaceGroup();
            } else {
                // An unmatched page still opens and closes a group before throwing, which keeps
                // group starts and ends balanced.
                composer.startReplaceGroup(-396371627);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            if (ComposeTraceKt.isTraceInProgress()) {
                ComposeTraceKt.traceEventEnd();
            }
        } else {
            // Skipped pass: the composer keeps the previous output of this group unchanged.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

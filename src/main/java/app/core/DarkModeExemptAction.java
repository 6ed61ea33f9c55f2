package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The switch "此网站跳过网页深色模式" of the settings page (kind 1). With a page open (a non-empty
 * host) it runs the browser's callback that flips the current site's exemption from the web dark
 * style; with no page open there is no site to exempt, and toast says so.
 */
public final class DarkModeExemptAction implements Function0 {
    public final String host;
    public final Function1 toast;
    public final Function0 onToggleExempt;
    public final int kind;

    public DarkModeExemptAction(String host, Function1 toast, Function0 onToggleExempt, int kind) {
        this.host = host;
        this.toast = toast;
        this.onToggleExempt = onToggleExempt;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.host.length() == 0) {
            this.toast.invoke("仅在浏览网页时可按站点设置");
        } else {
            this.onToggleExempt.invoke();
        }
        return Unit.INSTANCE;
    }
}

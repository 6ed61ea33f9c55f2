package app.core;
import kotlin.ResultKt;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lannoro.ui.BrowserWebViewUtils;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies stored browser settings. Mode 0 sets the playback speed of the page's videos;
 * any other mode applies image blocking, dark mode and incognito options to a WebView.
 */
public final class WebViewConfigurator implements Function1 {
    public final int mode;
    public final Map params;
    /** Constructs a WebViewConfigurator with the specified mode and params. */
    public WebViewConfigurator(Map params, int mode) { this.mode = mode; this.params = params; }

    /** Applies the settings to the given target. */
    @Override
    public final Object invoke(Object target) {
        Unit siu = Unit.INSTANCE;
        Map map = params;
        switch (mode) {
            case 0: {
                // Mode 0 requires a BrowserController target. With a null webView the script is
                // skipped, but the speed is still logged.
                Intrinsics.checkNotNullParameter((BrowserController) target, "st");
                List speeds = BoostSpeed.options;
                float speed = BoostSpeed.parse((String) map.get("videoSpeedLast"));
                WebView web = ((BrowserController) target).webView;
                // The speed is spliced in as Java prints the float, e.g. 1.5f gives
                // "playbackRate=1.5". Only videos already in the page are changed.
                if (web != null) web.evaluateJavascript("(function(){var vs=document.querySelectorAll('video');for(var i=0;i<vs.length;i++){vs[i].playbackRate="+speed+";}})()", null);
                HandoffLogger.INSTANCE.log("HINT", "suppressed: speed up here " + speed);
                return siu;
            }
            default: {
                WebView webView = (WebView) target;
                Intrinsics.checkNotNullParameter(webView, "view");
                // An empty map leaves every setting as it is. A non-empty one writes all three
                // options, even for keys it lacks.
                if (!map.isEmpty()) {
                    WebSettings settings = webView.getSettings();
                    Object noimg = map.get("noimg");
                    Boolean bool = Boolean.TRUE;
                    settings.setBlockNetworkImage(Intrinsics.areEqual(noimg, bool));
                    boolean dark = Intrinsics.areEqual(map.get("dark"), bool);
                    // WebView dark mode: algorithmic darkening on API 33+, force dark on API 29-32
                    if (Build.VERSION.SDK_INT >= 33) {
                        webView.getSettings().setAlgorithmicDarkeningAllowed(dark);
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        webView.getSettings().setForceDark(dark ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
                    }
                    // When this view's dark setting changed, switch the page's color scheme right away
                    Boolean lastDark = (Boolean) BrowserWebViewUtils.darkModeByView.put(webView, dark);
                    // The first call for a view only records its value; the page is switched only
                    // when the value differs from the recorded one.
                    if (lastDark != null && !lastDark.equals(dark)) {
                        try {
                            webView.evaluateJavascript("(function(){var e=document.documentElement;if(!e)return;e.style.colorScheme='"
                                    + (!dark ? "light" : "dark") + "';void e.offsetHeight;})();", null);
                        } catch (Throwable th2) {
                            ResultKt.createFailure(th2);
                        }
                        SiteUtils darkModeEnabled = SiteUtils.INSTANCE;
                        SiteUtils.INSTANCE.injectDarkStyle(webView, webView.getUrl(), dark);
                        webView.post(new PostAction(webView, 0));
                    }
                    // Incognito: no cache and no saved form data
                    boolean incog = Intrinsics.areEqual(map.get("incognito"), Boolean.TRUE);
                    webView.getSettings().setCacheMode(incog ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_DEFAULT);
                    webView.getSettings().setSaveFormData(!incog);
                }
                return siu;
            }
        }
    }
}

package app.core;

import android.content.Context;

import com.lannoro.ui.BrowserWebViewUtils;
import com.lannoro.ui.Prefs;

import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaPermissionAction implements Function0 {
    public final int kind;
    public final Context context;
    public final Function1 callback;
    /**
     * Holds an Int counter for kind 0 and a URL string for every other kind; the cast in invoke
     * fails if the two are mismatched.
     */
    public final MutableState state;

    public MediaPermissionAction(Context context, Function1 callback, MutableState state, int i) {
        this.kind = i;
        this.context = context;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // An empty JSON object is saved, which replaces every stored entry at once.
                String jSONObject = new JSONObject().toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject, "toString(...)");
                Prefs.INSTANCE.save(context, "mediaPerms", jSONObject);
                MutableState state = this.state;
                // Incrementing the counter gives readers of the state a new value, because the
                // saved data itself lives outside the state.
                state.setValue(((Number) state.getValue()).intValue() + 1);
                this.callback.invoke("已清除全部网站媒体权限");
                return Unit.INSTANCE;
            }
            case 1: {
                String url = (String) this.state.getValue();
                BrowserWebViewUtils.startDownload(this.context, url, null, null, "video/*", this.callback);
                return Unit.INSTANCE;
            }
            default: {
                String url = (String) this.state.getValue();
                BrowserWebViewUtils.startDownload(this.context, url, null, null, "video/*", this.callback);
                return Unit.INSTANCE;
            }
        }
    }
}

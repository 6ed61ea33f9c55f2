/*
 * Holds the suspended state of OfficialSearch.fetchViaWebView. The L$, I$ and J$ fields keep its
 * locals across suspensions, and resumeState keeps its resume point.
 */
package app.core;

import android.webkit.WebView;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONObject;

public final class WebViewRequestContinuation extends ContinuationImpl {
    public Map L$0;
    public String L$1;
    public JSONObject L$2;
    public long J$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object result;
    public int resumeState;
    public WebView L$3;

    public WebViewRequestContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, per Kotlin's continuation convention, before
        // fetchViaWebView is re-entered with this object.
        this.resumeState |= Integer.MIN_VALUE;
        return OfficialSearch.fetchViaWebView(null, null, null, this);
    }
}

/*
 * Holds the suspended state of a Translate suspend call. invokeSuspend stores the resumed result
 * and sets the sign bit of label. It then re-enters noteStableVisibleChinese with this object,
 * which keeps label, savedInt and webView between steps.
 */
package app.core;

import android.webkit.WebView;

import com.lannoro.ui.Translate;
import kotlin.coroutines.Continuation;

public final class TranslateContinuation extends ContinuationImpl2 {
    public int savedInt;

    public int label;

    public WebView webView;

    public Object result;

    public final Translate translator;

    public TranslateContinuation(Translate translator, Continuation continuation3) {
        super(continuation3);
        this.translator = translator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed, while the lower bits keep the step
        // number.
        this.label |= Integer.MIN_VALUE;
        return this.translator.noteStableVisibleChinese(null, 0, this);
    }
}

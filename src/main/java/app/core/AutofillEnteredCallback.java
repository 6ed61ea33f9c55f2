/*
 * A four-argument callback that builds a Rect from left, top, right and bottom and tells the
 * Android autofill manager that the virtual view with the stored id was entered, in the helper's
 * current autofill session.
 */
package app.core;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;
import kotlin.jvm.internal.Lambda;

public final class AutofillEnteredCallback extends Lambda implements QuadFunction {
    public final int virtualId;
    public final AutofillHelper helper;

    public AutofillEnteredCallback(AutofillHelper autofillHelper, int i) {
        super(4);
        this.helper = autofillHelper;
        this.virtualId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each argument must be a Number, or the cast throws ClassCastException; the order matches
        // the Rect constructor: left, top, right, bottom.
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        int intValue3 = ((Number) obj3).intValue();
        int intValue4 = ((Number) obj4).intValue();
        AutofillHelper autofillHelper = this.helper;
        PlayerListener playerListener = autofillHelper.listener;
        Rect rect = new Rect(intValue, intValue2, intValue3, intValue4);
        ((AutofillManager) playerListener.manager).notifyViewEntered(autofillHelper.sessionId, this.virtualId, rect);
        return Unit.INSTANCE;
    }
}

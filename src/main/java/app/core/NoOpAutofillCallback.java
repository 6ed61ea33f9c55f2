/*
 * AutofillCallback subclass that overrides nothing, shared through a single INSTANCE.
 */
package app.core;

import android.view.autofill.AutofillManager.AutofillCallback;

public final class NoOpAutofillCallback extends AutofillCallback {

    public static final NoOpAutofillCallback INSTANCE = new NoOpAutofillCallback();

    public NoOpAutofillCallback() {
    }
}

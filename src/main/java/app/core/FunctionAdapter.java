package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback that hands what it is called with on to another callback, in the form
 * that callback takes; kind picks the form. Kind 6 is the folder opener of the bookmarks page: the
 * bookmarks page calls it with a folder name ("" for all bookmarks), and it opens the bookmark
 * folder page (VaultPage) of that folder through the built-in page host's open-page callback.
 * Every other kind hands the value on unchanged.
 */
public final class FunctionAdapter implements Function1 {
    public final int kind;
    public final Function1 callback;

    public FunctionAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 6) {
            this.callback.invoke(new VaultPage((String) value));
        } else {
            this.callback.invoke(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}

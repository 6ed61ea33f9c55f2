package app.core;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog window showing compose content. resources is the view holding that content; its
 * composition is released after the dialog is dismissed.
 */
public final class DialogWindow extends Dialog {
    public final DialogLayoutView resources;

    public DialogWindow(Context context, DialogLayoutView resources) {
        super(context);
        this.resources = resources;
        setContentView(resources);
    }
}

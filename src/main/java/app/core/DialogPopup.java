package app.core;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog window that hosts a modal bottom sheet. resources is the view holding the sheet's
 * compose content; its composition is released after the dialog is dismissed.
 */
public final class DialogPopup extends Dialog {
    public final DialogLayoutView resources;

    public DialogPopup(Context context, DialogLayoutView resources) {
        super(context);
        this.resources = resources;
        setContentView(resources);
    }
}

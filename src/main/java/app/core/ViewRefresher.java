/*
 * Runs one of two deferred refreshes of a popup's drop-down list, chosen by kind when the task is
 * built. Kind 0 hides the list's selection and requests a new layout. Any other kind may show the
 * popup again, depending on the list's state. Both branches do nothing when the owner has no list.
 */
package app.core;

import android.view.View;

import java.lang.reflect.Field;

public final class ViewRefresher implements Runnable {
    public final int kind;

    public final ListPopupOwner owner;

    public ViewRefresher(ListPopupOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ListPopupOwner popupOwner = this.owner;
        switch (this.kind) {
            case 0: {
                ListPopup list = popupOwner.dropDownList;
                if (list != null) {
                    list.setListSelectionHidden(true);
                    list.requestLayout();
                }
                return;
            }
            default: {
                View view = popupOwner.dropDownList;
                if (view != null) {
                    Field field = ViewReflection.cachedField;
                    // Re-shows the popup when the attached list has more items than visible rows.
                    if (view.isAttachedToWindow() && popupOwner.dropDownList.getCount() > popupOwner.dropDownList.getChildCount()
                            && popupOwner.dropDownList.getChildCount() <= Integer.MAX_VALUE) {
                        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED; it is set before show so
                        // that the re-shown popup uses it.
                        popupOwner.popupWindow.setInputMethodMode(2);
                        popupOwner.show();
                    }
                }
                return;
            }
        }
    }
}

/*
 * A PopupWindow subclass with no added behaviour; its single constructor forwards context,
 * attributes, style attribute and style resource to PopupWindow.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class CustomPopupWindow extends PopupWindow {
    public CustomPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}

/*
 * Configures a popup for an action-menu presenter in one of two modes, and in c clears the
 * presenter's field that refers to it. Mode 1 comes from the constructor taking a cZ coordinator,
 * and mode 0 from the one taking a vx0 submenu. Both constructors pass the presenter's l0 item to
 * the popup, and to its menu view when one exists.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.lannoro.R;

public final class OverflowMenuHelper extends qZ {
    public final int mode;
    public final x2 host;

    public OverflowMenuHelper(x2 presenter, Context context, cZ coordinator, View anchor) {
        super(R.attr.actionOverflowMenuStyle, context, anchor, coordinator, true);
        this.mode = 1;
        this.host = presenter;
        this.f = 8388613;
        m1 item = presenter.l0;
        h = item;
        wZ menuView = this.i;
        if (menuView != null) {
            menuView.f(item);
        }
    }

    @Override
    public final void c() {
        // Mode 0 only clears i0; mode 1 first calls c(true) on the presenter's S menu when present
        // and then clears h0; both finish with the superclass c.
        switch (mode) {
            case 0: {
                x2 host = this.host;
                host.i0 = null;
                host.getClass();
                super.c();
                return;
            }
            default: {
                x2 host = this.host;
                cZ menu = host.S;
                if (menu != null) {
                    menu.c(true);
                }
                host.h0 = null;
                super.c();
                return;
            }
        }
    }

    public OverflowMenuHelper(x2 presenter, Context context, vx0 submenu, View anchor) {
        super(R.attr.actionOverflowMenuStyle, context, anchor, submenu, false);
        this.mode = 0;
        this.host = presenter;
        // The anchor is replaced only when bit 0x20 of submenu.w.x is clear; it then becomes
        // presenter.X or, when that is null, presenter.W.
        if ((submenu.w.x & 0x20) != 32) {
            View overflowBtn = presenter.X;
            e = overflowBtn == null ? presenter.W : overflowBtn;
        }
        m1 item = presenter.l0;
        h = item;
        wZ menuView = this.i;
        if (menuView != null) {
            menuView.f(item);
        }
    }
}

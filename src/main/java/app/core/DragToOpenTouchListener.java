/*
 * A touch listener that lets the user press an anchor view and drag off it to open a popup, then
 * passes the same gesture into the popup's list. It has two modes. Kind 0 targets an
 * ActionMenuItemView and its presenter's popup; kind 1 targets a DropdownView and its controller.
 * While not forwarding, it tracks the gesture with delayed runnables and touch slop. Once the
 * finger leaves the view's slop-grown bounds, it asks for the popup and switches to forwarding.
 * Each later event is then remapped into the popup's coordinates until the gesture ends or the
 * popup stops accepting it.
 */
package app.core;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class DragToOpenTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final View anchorView;
    /**
     * 0 for the action-menu-item mode and 1 for the dropdown mode; set by the public constructors
     * after the shared one runs.
     */
    public int kind;
    /**
     * Pointer id taken from ACTION_DOWN. Its index is looked up on each move and the id is passed
     * to the popup when forwarding; it is reset to -1 on detach.
     */
    public int activePointerId;
    /**
     * True while events are redirected into the popup rather than handled by the anchor.
     */
    public boolean forwarding;
    public TouchCancelRunnable tapRunnable;
    public TouchCancelRunnable longPressRunnable;
    public final int tapTimeout;
    /**
     * The midpoint of the tap and long-press timeouts. For example, a 100 ms tap timeout and a 500
     * ms long-press timeout give 300 ms.
     */
    public final int longPressTimeout;
    public final float touchSlop;
    /**
     * Scratch buffer reused by getLocationOnScreen, so forwarding an event allocates no array.
     */
    public final int[] screenLocation = new int[2];
    public View target;

    /**
     * In kind 0 the anchor and the target are the same view.
     */
    public DragToOpenTouchListener(ActionMenuItemView view) {
        this((View) view);
        this.kind = 0;
        this.target = view;
    }

    /**
     * Returns the popup handle for the current mode, or null when a link on the way to it is
     * missing.
     */
    public final PopupHandle getPopup() {
        switch (this.kind) {
            case 0:
                // In kind 0 the handle comes from the item's c0 callback through its presenter's
                // popup source; either one being null yields null.
                ItemPopupCallback popupCallback = ((ActionMenuItemView) this.target).c0;
                if (popupCallback != null) {
                    PopupSource popupSource = ((ItemHolderImpl) popupCallback).presenter.popupSource;
                    if (popupSource != null) {
                        return popupSource.createHandle();
                    }
                }
                return null;
            default:
                PopupSource popupSource2 = ((DropdownView) this.target).controller.source;
                if (popupSource2 == null) {
                    return null;
                }
                return popupSource2.createHandle();
        }
    }

    /**
     * Reports whether forwarding may start. In kind 0 the item's a0 predicate must accept its U
     * value and the popup must then be showing. Kind 1 shows the dropdown's popup window and
     * always returns true.
     */
    public final boolean showPopup() {
        switch (this.kind) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.target;
                ItemPredicate itemPredicate = actionMenuItemView.a0;
                if (itemPredicate == null || !itemPredicate.matches(actionMenuItemView.U)) {
                    return false;
                }
                PopupHandle popup = getPopup();
                if (popup == null || !popup.isShowing()) {
                    return false;
                }
                return true;
            default:
                ((DropdownView) this.target).controller.showPopupWindow();
                return true;
        }
    }

    /**
     * Returns true if this event was forwarded, or if forwarding was active before it, so the
     * anchor does not also handle it.
     */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z;
        DropdownPopupView popupView;
        // z2 keeps the forwarding state from before this event; whenever the new state is false,
        // the old one is returned instead.
        boolean z2 = this.forwarding;
        View view2 = this.anchorView;
        if (z2) {
            PopupHandle popup2 = getPopup();
            // Forwarding continues only while the popup is showing and its content view is shown.
            if (popup2 != null && popup2.isShowing() && (popupView = (DropdownPopupView) popup2.getContentView()) != null && popupView.isShown()) {
                // A history-free copy is moved from anchor coordinates to screen coordinates, then
                // into the popup's coordinates. For example, an anchor at screen x 100 and a popup
                // at x 40 turn x 10 into 70.
                MotionEvent obtainNoHistory = MotionEvent.obtainNoHistory(motionEvent);
                int[] iArr = this.screenLocation;
                view2.getLocationOnScreen(iArr);
                obtainNoHistory.offsetLocation(iArr[0], iArr[1]);
                popupView.getLocationOnScreen(iArr);
                obtainNoHistory.offsetLocation(-iArr[0], -iArr[1]);
                boolean forwardTouchEvent = popupView.forwardTouchEvent(obtainNoHistory, this.activePointerId);
                // Only the copy is recycled; the original event still belongs to the caller.
                obtainNoHistory.recycle();
                int actionMasked = motionEvent.getActionMasked();
                // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, which end forwarding even when
                // the popup consumed them.
                if (forwardTouchEvent && actionMasked != 1 && actionMasked != 3) {
                    z = true;
                    this.forwarding = z;
                    if (!z) {
                        z = z2;
                    }
                    return z;
                }
            }
            // Reached when the popup is gone or has rejected or ended the gesture; each mode
            // decides whether forwarding stays on.
            boolean stopped;
            switch (this.kind) {
                case 1:
                    DropdownController controller = ((DropdownView) this.target).controller;
                    // In dropdown mode an existing popup window keeps forwarding on; without one,
                    // the dropdown is shown and forwarding stops.
                    if (controller.popupWindow != null) {
                        stopped = false;
                        break;
                    }
                    controller.showDropdown();
                    stopped = true;
                    break;
                default:
                    // In item mode any showing popup is dismissed and forwarding stops.
                    PopupHandle popup3 = getPopup();
                    if (popup3 != null && popup3.isShowing()) {
                        popup3.dismiss();
                    }
                    stopped = true;
                    break;
            }
            if (stopped) {
                z = false;
            } else {
                z = true;
            }
            this.forwarding = z;
            if (!z) {
                z = z2;
            }
            return z;
        }
        // A disabled anchor never starts forwarding.
        boolean isEnabled = view2.isEnabled();
        boolean z3 = false;
        if (!isEnabled) {
            z = false;
        } else {
            z = false;
            int actionMasked2 = motionEvent.getActionMasked();
            // Action codes are 0 down, 1 up, 2 move and 3 cancel; up and cancel drop the pending
            // runnables.
            if (actionMasked2 != 0) {
                if (actionMasked2 != 1) {
                    if (actionMasked2 != 2) {
                        if (actionMasked2 == 3) {
                            cancelPendingCallbacks();
                        }
                    } else {
                        int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                        // A negative index means the tracked pointer is absent from this event, so
                        // it is ignored.
                        if (findPointerIndex >= 0) {
                            float x = motionEvent.getX(findPointerIndex);
                            float y = motionEvent.getY(findPointerIndex);
                            float f = this.touchSlop;
                            float f2 = -f;
                            // The point counts as inside while it lies within the view grown by
                            // touch slop on every side. For example, width 200 and slop 16 keep x
                            // from -16 up to but not including 216 inside.
                            if (!(x >= f2) || !(y >= f2) || !(x < ((float) (view2.getRight() - view2.getLeft())) + f) || !(y < ((float) (view2.getBottom() - view2.getTop())) + f)) {
                                cancelPendingCallbacks();
                                // Stops ancestors such as scrolling containers from taking the
                                // gesture once the drag has left the view.
                                view2.getParent().requestDisallowInterceptTouchEvent(true);
                                if (showPopup()) {
                                    z = true;
                                }
                            }
                        }
                    }
                } else {
                    cancelPendingCallbacks();
                }
            } else {
                // On ACTION_DOWN the first pointer is tracked and both delayed runnables are
                // posted; each is created once and reused.
                this.activePointerId = motionEvent.getPointerId(0);
                if (this.tapRunnable == null) {
                    this.tapRunnable = new TouchCancelRunnable(this, 0);
                }
                view2.postDelayed(this.tapRunnable, this.tapTimeout);
                if (this.longPressRunnable == null) {
                    this.longPressRunnable = new TouchCancelRunnable(this, 1);
                }
                view2.postDelayed(this.longPressRunnable, this.longPressTimeout);
            }
        }
        this.forwarding = z;
        if (!z) {
            z = z2;
        }
        // z3 is true only on the event where forwarding starts.
        if (z && !z2) {
            z3 = true;
        }
        if (!z3) {
            return z;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        // A synthetic ACTION_CANCEL (action 3) is sent to the anchor so that it ends its own
        // handling of the gesture once the popup takes over.
        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
        view2.onTouchEvent(obtain);
        obtain.recycle();
        return z;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // On detach the listener resets its forwarding and pointer state and removes the pending
        // tap runnable.
        this.forwarding = false;
        this.activePointerId = -1;
        TouchCancelRunnable touchCancelRunnable = this.tapRunnable;
        if (touchCancelRunnable != null) {
            this.anchorView.removeCallbacks(touchCancelRunnable);
        }
    }

    /**
     * The second view becomes the anchor that receives touches, while the first is the target
     * whose controller owns the popup.
     */
    public DragToOpenTouchListener(DropdownView dropdownView, DropdownView dropdownView2) {
        this((View) dropdownView2);
        this.kind = 1;
        this.target = dropdownView;
    }

    /**
     * Makes the anchor long-clickable and registers for attach-state changes, so that detaching
     * resets the gesture state.
     */
    public DragToOpenTouchListener(View view) {
        this.anchorView = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        int tapTimeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = tapTimeout;
        // Integer division; for example, (500 + 100) / 2 = 300.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * Removes both delayed runnables from the anchor; it is called on up, on cancel and when the
     * drag leaves the view.
     */
    public final void cancelPendingCallbacks() {
        TouchCancelRunnable touchCancelRunnable = this.longPressRunnable;
        View view = this.anchorView;
        if (touchCancelRunnable != null) {
            view.removeCallbacks(touchCancelRunnable);
        }
        TouchCancelRunnable touchCancelRunnable2 = this.tapRunnable;
        if (touchCancelRunnable2 != null) {
            view.removeCallbacks(touchCancelRunnable2);
        }
    }
}

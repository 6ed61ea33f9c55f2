/*
 * A Drawable.Callback whose variant decides where events go. Variant 0 comes from the Drawable
 * constructor and relays invalidate, schedule and unschedule to the held drawable's own self
 * methods, so a child drawable's requests come out through its holder. Variant 1 comes from the
 * no-argument constructor and relays only schedule and unschedule to a Drawable.Callback kept in
 * target; it ignores invalidation.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackWrapper implements Drawable.Callback {
    public final int variant;
    /**
     * Holds a Drawable for variant 0 or a Drawable.Callback for variant 1. The no-argument
     * constructor leaves it null, so variant 1 drops every request until it is assigned.
     */
    public Object target;

    public DrawableCallbackWrapper() {
        this.variant = 1;
    }

    public DrawableCallbackWrapper(Drawable drawableHolder) {
        this.variant = 0;
        this.target = drawableHolder;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.variant) {
            case 0:
                Drawable drawableHolder = (Drawable) this.target;
                drawableHolder.invalidateSelf();
                break;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        switch (this.variant) {
            case 0:
                Drawable drawableHolder = (Drawable) this.target;
                // The runnable and time are passed on unchanged, but the drawable argument is
                // dropped because the holder schedules for itself.
                drawableHolder.scheduleSelf(runnable, j);
                break;
            default:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.scheduleDrawable(drawable, runnable, j);
                    break;
                }
                break;
        }
    }

    private final void onDrawableChanged(Drawable drawable) {
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (this.variant) {
            case 0:
                Drawable drawableHolder = (Drawable) this.target;
                drawableHolder.unscheduleSelf(runnable);
                break;
            default:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.unscheduleDrawable(drawable, runnable);
                    break;
                }
                break;
        }
    }
}

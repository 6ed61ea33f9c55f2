/*
 * Seek bar view drawn on a canvas that turns touches into seeks on the player. A down event starts
 * dragging and previews the position, and moves keep updating the thumb and time label through
 * seekToX. Up or cancel commits the seek, unless the up completes a double tap, which calls the
 * function held in toggleFullscreen instead. lastTapTime, tapX and tapY carry the previous click
 * into the next up event.
 */
package app.core;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ScrubberView extends View {
    public float downX;
    public float downY;
    public float fraction;
    public boolean isDragging;
    public final LannoRoPlayer player;
    /**
     * Read only when a double tap happens, so a function stored in the reference after
     * construction is still used; a null element makes the double tap do nothing else.
     */
    public final Ref.ObjectRef toggleFullscreen;
    public final TextView timeLabel;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; the constructor adds round caps so line ends and the
     * progress tip are rounded.
     */
    public final Paint paint = new Paint(1);
    public long lastTapTime;
    public float tapX;
    public float tapY;

    public ScrubberView(Activity activity, TextView timeLabel, LannoRoPlayer player,
                 Ref.ObjectRef toggleFullscreen) {
        super(activity);
        this.timeLabel = timeLabel;
        this.player = player;
        this.toggleFullscreen = toggleFullscreen;
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final float getFraction() {
        return this.fraction;
    }

    public final void setFraction(float f) {
        this.fraction = f;
    }

    public final boolean getScrubbing() {
        return this.isDragging;
    }

    public final void setScrubbing(boolean z) {
        this.isDragging = z;
    }

    /**
     * Clamps x / width into 0..1, redraws and returns the fraction times getDuration(). A
     * width under 1 px counts as 1 so a zero-width view never divides by zero. Example: width 200,
     * x 50 and duration 40000 give 0.25 and 10000.
     */
    public final long seekToX(float f) {
        float width = (float) getWidth();
        if (width < 1.0f) {
            width = 1.0f;
        }
        float f2 = BrowserUtils.coerceIn(f / width, 0.0f, 1.0f);
        this.fraction = f2;
        invalidate();
        LannoRoPlayer lannoRoPlayer = this.player;
        this.timeLabel.setText(PlayerFloatWindow.formatTime((long) (((float) lannoRoPlayer.getDuration()) * f2)));
        return (long) (((float) this.player.getDuration()) * f2);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        CommonUtils.checkNotNullParameter(canvas, "canvas");
        float width = (float) getWidth();
        // Half the height: the track and thumb are centred vertically.
        float height = ((float) getHeight()) / 2.0f;
        this.paint.setStrokeWidth(((float) PlayerFloatWindow.dp(3)) * 1.0f);
        this.paint.setColor(0x66FFFFFF);
        canvas.drawLine(0.0f, height, width, height, this.paint);
        // -1 is opaque white, used for the progress line and the thumb over the translucent white
        // track.
        this.paint.setColor(-1);
        canvas.drawLine(0.0f, height, width * this.fraction, height, this.paint);
        canvas.drawCircle(width * this.fraction, height, ((float) PlayerFloatWindow.dp(4)) * 1.0f, this.paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        CommonUtils.checkNotNullParameter(event, "event");
        switch (event.getActionMasked()) {
            // 0 is ACTION_DOWN; asking the parent not to intercept keeps a scrolling container
            // from taking over the drag.
            case 0:
                this.downX = event.getX();
                this.downY = event.getY();
                this.isDragging = true;
                ViewParent parent = this.getParent();
                if ((parent != null)) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                this.seekToX(event.getX());
                return true;
            // 1 is ACTION_UP and 3 is ACTION_CANCEL; a cancel is never a click, so it always seeks
            // and clears lastTapTime.
            case 1:
            case 3:
                final long seekPos = this.seekToX(event.getX());
                long tapTime = System.currentTimeMillis();
                // A click is an up event within 18 dp of the down point on both axes.
                boolean isClick = event.getActionMasked() == android.view.MotionEvent.ACTION_UP
                        && Math.abs(event.getX() - this.downX)
                        <= (float) PlayerFloatWindow.dp(18)
                        && Math.abs(event.getY() - this.downY) <= (float) PlayerFloatWindow.dp(18);
                // A second quick tap close to the first toggles fullscreen instead of seeking.
                boolean isDoubleTap = isClick
                        && tapTime - this.lastTapTime <= 450L
                        && Math.abs(event.getX() - this.tapX) <= (float) PlayerFloatWindow.dp(48)
                        && Math.abs(event.getY() - this.tapY) <= (float) PlayerFloatWindow.dp(48);
                // On a double tap seekToX has already moved the thumb and label, but the player is
                // not sought. Example: a click at 1000 ms followed by one at 1300 ms within 48 dp
                // toggles fullscreen, and lastTapTime is reset so a third tap starts a new pair.
                this.isDragging = false;
                if (!isDoubleTap) {
                    this.player.seekTo(seekPos);
                    if (isClick) {
                        this.lastTapTime = tapTime;
                        this.tapX = event.getX();
                        this.tapY = event.getY();
                        return true;
                    }
                    // A drag clears lastTapTime so it cannot pair with a later click.
                    this.lastTapTime = 0L;
                    return true;
                }
                this.lastTapTime = 0L;
                Function0 callback = (Function0) this.toggleFullscreen.element;
                if (callback != null) {
                    callback.invoke();
                }
                return true;
            // 2 is ACTION_MOVE.
            case 2:
                this.seekToX(event.getX());
                return true;
            default:
                return true;
        }
    }
}

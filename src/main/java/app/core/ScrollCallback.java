package app.core;

public interface ScrollCallback {
    float getScrollFactor();

    /**
     * Returns nothing, so any result has to go through the array arguments.
     */
    void dispatchTouch(int step, FrameProvider frame, int[] axis, int[] outIndex);
}

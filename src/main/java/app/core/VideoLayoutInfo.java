package app.core;
import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.Orientation;

/**
 * Adapts a lazy layout's state to the FrameSource contract, so that scroll values are reported
 * through its getters. The viewport axis size comes from getFormat, an estimated scroll position
 * from getAspectRatio and getOpacity, and the padding difference from getRotation. renderFrame
 * scrolls the layout by running a RenderTask under default priority. Every call reads the live
 * layout state, so results change as the layout scrolls.
 */
public final class VideoLayoutInfo implements FrameSource {

    public final LayoutState layout;

    public VideoLayoutInfo(LayoutState layout) {
        this.layout = layout;
    }

    @Override
    public final int getFormat() {

        BackingSource bs;
        // The viewport size is packed with the width in the high 32 bits and the height in the low
        // bits. For example, 0x0000043800000780 gives 1920 for a vertical layout and 1080 for a
        // horizontal one.
        if(layout.getLayoutInfo().orientation == Orientation.Vertical) {

            bs = layout.getLayoutInfo();
            return (int) (bs.getViewportSize() & 0xffffffffL);

        }

        bs = layout.getLayoutInfo();
        return (int) (bs.getViewportSize() >> 32);

    }

    // Approximate position: 500 per item plus the offset inside the first visible one.
    @Override
    public final float getAspectRatio() {
        LayoutState layout = this.layout;
        // For example, index 2 with offset 30 gives 2*500+30 = 1030. The product is computed in
        // int before widening to float.
        return layout.scrollPosition.index.getIntValue() * 500 + layout.scrollPosition.scrollOffset.getIntValue();
    }

    @Override
    public final CollectionInfo getRenderer() {
        // A fresh CollectionInfo(-1, -1) is returned on every call, with no link to the layout.
        return new CollectionInfo(-1, -1);
    }

    @Override
    public final int getRotation() {

        // After-padding minus before-padding. For example, before 16 and after 24 give 8, and the
        // result is negative when the before padding is larger.
        int i = -layout.getLayoutInfo().beforeContentPadding;
        return i + layout.getLayoutInfo().afterContentPadding;

    }

    @Override
    public final Object renderFrame(int totalA11ySelectedChecked, RenderTarget continuation) {

        LayoutState layout = this.layout;
        RenderTask task = new RenderTask(layout, totalA11ySelectedChecked, null);
        // The task receives the requested value. If scroll suspends, the suspension marker is
        // returned unchanged so that the caller suspends; any other result is replaced by Unit.
        Object result = layout.scroll(MutatePriority.Default, task, continuation);
        SuspendMarkers suspended = SuspendMarkers.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    @Override
    public final float getOpacity() {
        LayoutState layout = this.layout;
        int index = layout.scrollPosition.index.getIntValue();
        int offset = layout.scrollPosition.scrollOffset.getIntValue();
        // Adds 100 while the layout can still scroll forward. For example, index 2 with offset 30
        // gives 1130, and 1030 once the end is reached.
        if (layout.canScrollForward()) {
            return (float) (index * 500 + offset) + 100;
        }
        return index * 500 + offset;
    }
}

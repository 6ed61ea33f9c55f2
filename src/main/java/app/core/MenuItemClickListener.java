/*
 * A menu-item handler that sets the aspect ratio of viewModel to 1.0 through PlayerController2. It
 * then refits videoView inside captureController with PlayerFloatWindow.fitVideoToView.
 */
package app.core;

import android.view.MenuItem;
import android.view.TextureView;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final LannoRoPlayer videoView;
    public final AspectMode viewModel;
    public final TextureView captureController;

    public MenuItemClickListener(AspectMode viewModel, TextureView captureController, LannoRoPlayer videoView) {
        this.viewModel = viewModel;
        this.captureController = captureController;
        this.videoView = videoView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "it");
        // The ratio is changed before refitting, so fitVideoToView sees the new value.
        PlayerController2.INSTANCE.setAspectRatio(viewModel, 1.0f);
        PlayerFloatWindow.fitVideoToView(captureController, videoView);
        // Returning true marks the click as consumed, so Android does not pass it on to other
        // handlers.
        return true;
    }
}

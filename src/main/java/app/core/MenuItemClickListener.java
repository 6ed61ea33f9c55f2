package app.core;

import android.view.MenuItem;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final LannoRoPlayer videoView;
    public final AspectMode viewModel;
    public final OverlayCallback captureController;

    public MenuItemClickListener(AspectMode viewModel, OverlayCallback captureController, LannoRoPlayer videoView) {
        this.viewModel = viewModel;
        this.captureController = captureController;
        this.videoView = videoView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "it");
        PlayerController2.instance.setAspectRatio(viewModel, 1.0f);
        PlayerFloatWindow.fitVideoToView(captureController, videoView);
        return true;
    }
}

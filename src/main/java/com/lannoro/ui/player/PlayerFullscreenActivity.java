package com.lannoro.ui.player;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.TextureView;

import java.lang.ref.WeakReference;

import app.core.Analytics;
import app.core.LannoRoPlayer;
import app.core.PlayerController2;

/**
 * The activity that shows the native player's current video full screen (with picture-in-picture);
 * closing it gives the video back to the view that showed it before. The static
 * fields describe the one instance that may be live; Analytics holds the close and isOpen logic
 * that works on them.
 */
public final class PlayerFullscreenActivity extends Activity {
    /** The companion that Analytics' close and isOpen take as their receiver. */
    public static final Analytics Companion = new Analytics();

    /** The live activity, or null when none was created or the last one was destroyed. */
    public static volatile WeakReference<PlayerFullscreenActivity> currentRef;
    /** True while a launch was asked for and has not been cancelled. */
    public static volatile boolean wanted;
    /** The uptime until which an asked-for launch still counts as open. */
    public static volatile long launchingUntilMs;
    /** True while an open ticket is held; Analytics.revokeTicket clears it. */
    public static volatile boolean openTicket;
    /** The uptime at which the last instance was destroyed, or 0 before that. */
    public static volatile long lastClosedAtMs;

    /**
     * Closes the live activity, if there is one, without touching the floating window and with no
     * callback. The flag goes to the close action as its first argument.
     */
    public static void close(boolean flag) {
        Analytics.close(Companion, false, null, flag ? 6 : 7);
    }

    /** True while an instance is live, or a launch asked for is still within its deadline. */
    public static boolean isOpen() {
        return Analytics.isOpen();
    }

    /** The view that showed the video before this activity took it. */
    private TextureView previousView;
    /** The view this activity shows the video on. */
    private TextureView video;

    /**
     * Records this instance as the live one and draws the current video, when there is one, on a
     * view that fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentRef = new WeakReference<>(this);
        video = new TextureView(this);
        setContentView(video);
        LannoRoPlayer player = PlayerController2.playbackService;
        if (player != null) {
            previousView = player.textureView;
            player.setVideoTextureView(video);
        }
    }

    /**
     * Gives the video back to the view that showed it before, while the player still draws here;
     * forgets this instance, if it is still the live one, and stamps lastClosedAtMs.
     */
    @Override
    protected void onDestroy() {
        LannoRoPlayer player = PlayerController2.playbackService;
        if (player != null && player.textureView == video && previousView != null) {
            player.setVideoTextureView(previousView);
        }
        WeakReference<PlayerFullscreenActivity> ref = currentRef;
        if (ref != null && ref.get() == this) {
            currentRef = null;
        }
        lastClosedAtMs = SystemClock.uptimeMillis();
        super.onDestroy();
    }
}

package com.lannoro.ui.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.core.NativeCompat;

/**
 * The foreground service that keeps the process alive while a video plays outside the app's
 * window. While it runs it shows an ongoing notification in its own channel; stop ends it.
 */
public final class PlayerKeepAliveService extends Service {
    /** The main-thread handler the player code posts keep-alive work to. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** The id of the notification channel, and of the notification posted in it. */
    private static final String CHANNEL_ID = "player_keep_alive";
    private static final int NOTIFICATION_ID = 1;

    /** Stops the service; nothing happens when it is not running. */
    public static void stop(Context context) {
        context.stopService(new Intent(context, PlayerKeepAliveService.class));
    }

    /**
     * Enters the foreground with the ongoing notification. Both the channel name and the
     * notification title are the app's label. From API 29 on the service is typed as media
     * playback, as the manifest declares.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CharSequence label = getApplicationInfo().loadLabel(getPackageManager());
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_LOW));
        Notification notification = NativeCompat.createNotificationBuilder(this, CHANNEL_ID)
                .setContentTitle(label)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setOngoing(true)
                .build();
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        // The system does not restart the service after killing the process.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

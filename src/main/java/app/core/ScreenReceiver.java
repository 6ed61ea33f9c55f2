package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by PlayerController2.initialize for the screen-off and user-present broadcasts. When
 * the screen turns off, SCREEN_OFF becomes an active source, which pauses a playing player; when
 * the user unlocks the device, it is removed again, which resumes the player if it was paused that
 * way. Other actions are ignored.
 */
public final class ScreenReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            PlayerController2.setActiveSource(ActiveSource.SCREEN_OFF, true);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            PlayerController2.setActiveSource(ActiveSource.SCREEN_OFF, false);
        }
    }
}

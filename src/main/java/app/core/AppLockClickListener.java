/*
 * Forwards every dialog click to AppLock.onLockDialogClick with the same dialog and which value,
 * adding no logic of its own.
 */
package app.core;

import android.content.DialogInterface;

import com.lannoro.ui.AppLock;

public final class AppLockClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppLock.onLockDialogClick(dialogInterface, which);
    }
}

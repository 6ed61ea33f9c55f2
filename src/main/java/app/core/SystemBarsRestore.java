package app.core;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Brings the window's system bars back when a fullscreen view leaves (DisposableAction case 12):
 * the status and navigation bars are shown again through the window's insets controller.
 */
public final class SystemBarsRestore implements Function0 {
    public final WindowInsetsControllerCompat controller;

    public SystemBarsRestore(WindowInsetsControllerCompat controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        this.controller.show(WindowInsetsCompat.Type.systemBars());
        return Unit.INSTANCE;
    }
}

package app.core;
import androidx.compose.ui.Modifier;

/**
 * A listener that reports itself ready but never enabled or visible, and draws nothing when an
 * event arrives.
 */
public final class NoopCallback extends Modifier.Node implements DrawListener {
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onEvent(DrawCanvas canvas) {
    }
}

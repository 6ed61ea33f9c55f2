/*
 * Routes lifecycle events to one of four reactions chosen by mode, casting the stored target to
 * the type that mode expects: an event flow producer, a Compose view, a saved-state registry or a
 * WebView.
 */
package app.core;

import android.webkit.WebView;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ProducerScope;

public final class LifecycleDispatcher implements LifecycleEventObserver {
  public final int mode;

  /**
   * Its runtime type must match mode, or the cast in onStateChanged throws ClassCastException.
   */
  public final Object target;

  public LifecycleDispatcher(Object obj, int i) {
    this.mode = i;
    this.target = obj;
  }

  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    switch (this.mode) {
      case 0:
        LifecycleObserverBodies.eventFlowObserver((ProducerScope) this.target, source, event);
        break;
      case 1:
        // Disposes the composition only on ON_DESTROY; other events are ignored.
        AbstractComposeView destroyHandler = (AbstractComposeView) this.target;
        if (event == Lifecycle.Event.ON_DESTROY) {
          destroyHandler.disposeComposition();
          return;
        }
        return;
      case 2:
        LifecycleObserverBodies.savedStateObserver((SavedStateRegistryImpl) this.target, source, event);
        break;
      default:
        Intrinsics.checkNotNullParameter(source, "<unused var>");
        Intrinsics.checkNotNullParameter(event, "event");
        int ordinal = event.ordinal();
        WebView webView = (WebView) this.target;
        // In Lifecycle.Event order, ordinal 2 is ON_RESUME and 3 is ON_PAUSE, so every other event
        // does nothing.
        if (ordinal != 2) {
          if (ordinal == 3) {
            webView.onPause();
            return;
          }
          return;
        }
        webView.onResume();
        webView.resumeTimers();
        webView.post(new PostAction(webView, 1));
        return;
    }
  }
}

package app.core;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import app.core.m1;
import app.core.n1;

/**
 * Forwards the platform provider calls to m1 and unwraps each n1 result into its
 * AccessibilityNodeInfo.
 */
public class NodeProviderAdapter extends AccessibilityNodeProvider {
    public final m1 delegate;

    public NodeProviderAdapter(m1 provider) {
        this.delegate = provider;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        n1 wrapper = this.delegate.b0(virtualViewId);
        if (wrapper == null) {
            // A null wrapper means no node exists for this id, and null is passed on to the
            // platform.
            return null;
        }
        return wrapper.a;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // This always returns null, so text search finds nothing through this provider.
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int focusType) {
        n1 wrapper = this.delegate.c0(focusType);
        if (wrapper == null) {
            return null;
        }
        return wrapper.a;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.delegate.j0(virtualViewId, action, arguments);
    }
}

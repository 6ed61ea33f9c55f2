/*
 * Lets a compat accessibility provider act as the platform AccessibilityNodeProvider. Node
 * lookups, focus queries and actions pass to the held delegate. Text search is answered here and
 * never reaches the delegate.
 */
package app.core;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Forwards the platform provider calls to AccessibilityNodeProviderCompat and unwraps each
 * AccessibilityNodeInfoCompat result into its AccessibilityNodeInfo.
 */
public class NodeProviderAdapter extends AccessibilityNodeProvider {
    /**
     * Set once at construction, and used by createAccessibilityNodeInfo, findFocus and
     * performAction.
     */
    public final AccessibilityNodeProviderCompat delegate;

    public NodeProviderAdapter(AccessibilityNodeProviderCompat provider) {
        this.delegate = provider;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat wrapper = this.delegate.createAccessibilityNodeInfo(virtualViewId);
        // A null compat node means the delegate has no node for this virtual view id, so null goes
        // back to the platform instead of being unwrapped.
        if (wrapper == null) {
            return null;
        }
        return wrapper.unwrap();
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // Always returns null, whatever the text or virtual view id.
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int focusType) {
        AccessibilityNodeInfoCompat wrapper = this.delegate.findFocus(focusType);
        // Same null pass-through as node creation, for a focus type the delegate has no focused
        // node for.
        if (wrapper == null) {
            return null;
        }
        return wrapper.unwrap();
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The delegate's boolean is returned unchanged, and the arguments Bundle is forwarded as
        // given, including null.
        return this.delegate.performAction(virtualViewId, action, arguments);
    }
}

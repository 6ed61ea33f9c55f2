/*
 * A one-argument callback tied to a NodeHolder. Variant 0 treats the argument as an accessibility
 * event and asks the holder view's parent to send it on the view's behalf, returning the parent's
 * boolean answer. Other variants take an ObserverEntry and re-run snapshot read observation for it
 * through the view's snapshot observer, using the holder's read observer and a new Callback. They
 * do this only when the entry's scopes contain the entry itself.
 */
package app.core;

import android.view.accessibility.AccessibilityEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NodeCallback extends Lambda implements Function1 {
    public final int variant;
    public final NodeHolder this$0;

    public NodeCallback(NodeHolder nodeHolder, int i) {
        super(1);
        this.variant = i;
        this.this$0 = nodeHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent) obj;
                NodeHolder nodeHolder = this.this$0;
                // Throws if the view has no parent at this point.
                return Boolean.valueOf(nodeHolder.view.getParent().requestSendAccessibilityEvent(nodeHolder.view, accessibilityEvent));
            default:
                ObserverEntry observerEntry = (ObserverEntry) obj;
                NodeHolder nodeHolder2 = this.this$0;
                nodeHolder2.getClass();
                if (observerEntry.scopes.contains(observerEntry)) {
                    SnapshotObserverHolder snapshotObserver = nodeHolder2.view.getSnapshotObserver();
                    Callback callback = new Callback(1, observerEntry, nodeHolder2);
                    snapshotObserver.observer.observeReads(observerEntry, nodeHolder2.readObserver, callback);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}

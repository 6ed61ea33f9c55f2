package app.core;

import app.core.Od0;
import app.core.Yd0;
import app.core.Format;
import app.core.wT;

/**
 * Stores a target object and an int value, and each invoke passes them to the Yd0 listener it
 * receives. classId selects the call: 0 calls f with the value, and any other id calls C with the
 * target cast to Format and the value.
 */
public final class EventDispatcher implements wT {
    public final int classId;
    public final Object target;
    public final int value;

    public EventDispatcher(Object obj, int i, int classId) {
        this.classId = classId;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void invoke(Object obj) {
        // The id is fixed at construction, so one instance always takes the same branch.
        int i = this.classId;
        Yd0 listener = (Yd0) obj;
        switch (i) {
            case 0: {
                Timeline current = ((Od0) this.target).a;
                listener.f(this.value);
                return;
            }
            default:
                // For ids other than 0, target must be a Format, otherwise the cast throws
                // ClassCastException.
                listener.C((Format) this.target, this.value);
                return;
        }
    }
}

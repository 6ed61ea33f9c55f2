/*
 * Runnable that carries one of two deferred tasks, chosen by the taskKind its constructor sets.
 * Kind 0 reads a FontRequestHolder from a ValueWrapper when run and reports a font error with the
 * stored mode to it, if present. Kind 1 walks a copied list of InitCallback objects and either
 * marks each loaded (mode 1) or resets each to the not-loaded flag.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunnable implements Runnable {
    public final int taskKind;
    public final Object taskPayload;
    public final int mode;

    /**
     * The wrapper's value is read only inside run, so the holder present at that moment is the one
     * notified; a null holder makes the task do nothing.
     */
    public CallbackRunnable(ValueWrapper valueWrapper, int i) {
        this.taskKind = 0;
        this.taskPayload = valueWrapper;
        this.mode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskKind) {
            case 0:
                Object obj = this.taskPayload;
                FontRequestHolder fontRequestHolder = (FontRequestHolder) ((ValueWrapper) obj).value;
                if (fontRequestHolder != null) {
                    fontRequestHolder.onFontError(this.mode);
                    break;
                }
                break;
            default:
                ArrayList arrayList = (ArrayList) this.taskPayload;
                int size = arrayList.size();
                int i = 0;
                // Any mode other than 1, including 0 or negative values, takes this reset branch.
                if (this.mode != 1) {
                    while (i < size) {
                        InitCallback callback = (InitCallback) arrayList.get(i);
                        // Every callback receives the same shared NOT_LOADED instance here, while
                        // mode 1 allocates a new LoadFlag(true) per callback.
                        LoadFlag flag = ColorUtils2.NOT_LOADED;
                        callback.statusHolder.current = flag;
                        i++;
                    }
                    break;
                } else {
                    while (i < size) {
                        InitCallback callback2 = (InitCallback) arrayList.get(i);
                        // The observable loaded state is set to true before the status flag is
                        // replaced.
                        callback2.loadedState.setValue(Boolean.TRUE);
                        callback2.statusHolder.current = new LoadFlag(true);
                        i++;
                    }
                    break;
                }
        }
    }

    public CallbackRunnable(List list, int i, Throwable th) {
        this.taskKind = 1;
        BrowserUtils.checkNotNull(list, "initCallbacks cannot be null");
        // Copying means later changes to the caller's list do not change which callbacks run.
        this.taskPayload = new ArrayList(list);
        this.mode = i;
    }
}

package app.core;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A saver for a value class that is never null. Such a value saves its "unspecified" form as
 * false, and restore turns false back into that form itself, so the restore helpers in the
 * converter classes pass false on to this saver instead of treating it as absent. The save
 * function is a and the restore function is b; readers call b directly.
 */
public final class so0 implements Saver {
    public final Function2 a;
    public final Function1 b;

    public so0(Function2 save, Function1 restore) {
        this.a = save;
        this.b = restore;
    }

    /** Saving calls the save function with the scope and the value. */
    @Override
    public Object save(SaverScope scope, Object value) {
        return this.a.invoke(scope, value);
    }

    /** Restoring calls the restore function with the saved form. */
    @Override
    public Object restore(Object value) {
        return this.b.invoke(value);
    }
}

/*
 * Adapts a pair of Kotlin functions into a Compose Saver. save passes the scope and value to the
 * saver function, restore passes the saved value to the restorer, and each returns its function's
 * result.
 */
package app.core;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SaverAdapter implements Saver {
    public final Function2 saver;
    public final Function1 restorer;

    public SaverAdapter(Function2 saver, Function1 restorer) {
        this.saver = saver;
        this.restorer = restorer;
    }

    @Override
    public Object restore(Object value) {
        return restorer.invoke(value);
    }

    @Override
    public Object save(SaverScope drawScope2, Object value) {
        return saver.invoke(drawScope2, value);
    }
}

package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * The 新建下载 row of the downloads page (kind 6): it opens the new-download dialog with an empty
 * address field, by setting the dialog's visibility in the first state to true and clearing the
 * address text in the second state.
 */
public final class NewDownloadAction implements Function0 {
    public final MutableState visible;
    public final MutableState address;
    public final int kind;

    public NewDownloadAction(MutableState visible, MutableState address, int kind) {
        this.visible = visible;
        this.address = address;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.visible.setValue(Boolean.TRUE);
        this.address.setValue("");
        return Unit.INSTANCE;
    }
}

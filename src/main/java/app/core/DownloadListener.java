package app.core;
import android.text.Layout;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function1;

/**
 * Lifecycle hooks (start, resume, pause, stop) plus attach, bind, select and swap events.
 */
public interface DownloadListener {
    void onAttach(TextFieldValue container, Owner owner, Function1 host, Function1 callback);

    void onPause();

    void onSelect(Selection selection);

    void onSwap(TextFieldValue container, TextFieldValue container2);

    void onResume();

    void onStart();

    void onBind(TextFieldValue container, OffsetMapping binding, Layout layout, Position position, Selection selection, Selection selection2);

    void onStop();
}

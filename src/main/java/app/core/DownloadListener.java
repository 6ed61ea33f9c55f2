package app.core;
import android.text.Layout;
import androidx.compose.ui.node.Owner;

/**
 * Lifecycle hooks (start, resume, pause, stop) plus attach, bind, select and swap events.
 */
public interface DownloadListener {
    void onAttach(Container container, Owner owner, Host host, Callback callback);

    void onPause();

    void onSelect(Selection selection);

    void onSwap(Container container, Container container2);

    void onResume();

    void onStart();

    void onBind(Container container, Binding binding, Layout layout, Position position, Selection selection, Selection selection2);

    void onStop();
}

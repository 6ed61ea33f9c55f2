/*
 * Callback interface whose four lifecycle hooks take no arguments, while the attach, swap, bind
 * and select hooks receive text-field values, IME options, an offset mapping, a text layout and
 * rectangles.
 */
package app.core;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function1;

public interface DownloadListener {
    void onAttach(TextFieldValue container, ImeOptions owner, Function1 host, Function1 callback);

    void onPause();

    void onSelect(Rect selection);

    void onSwap(TextFieldValue container, TextFieldValue container2);

    void onResume();

    void onStart();

    void onBind(TextFieldValue container, OffsetMapping binding, TextLayoutResult layout, Function1 position, Rect selection, Rect selection2);

    void onStop();
}

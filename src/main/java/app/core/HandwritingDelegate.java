/*
 * Input-connection wrapper that forwards stylus handwriting gesture preview and perform calls to
 * the wrapped EditorInputConnection. If the delegate is null, preview returns false and perform
 * does nothing, so the result consumer is never called in that case.
 */
package app.core;
import androidx.compose.ui.layout.RulerScope;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingDelegate extends DelegatingInputConnection {
    public HandwritingDelegate(EditorInputConnection connection, RulerScope rulerScope) {
        super(connection, rulerScope);
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        EditorInputConnection connection = super.delegate;
        if (connection != null) {
            return connection.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal);
        }
        return false;
    }

    @Override
    public final void performHandwritingGesture(HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
        EditorInputConnection connection = super.delegate;
        if (connection != null) {
            connection.performHandwritingGesture(handwritingGesture, executor, intConsumer);
        }
    }
}

package app.core;

import androidx.core.util.Consumer;

/**
 * A result posted to a handler's thread: when it runs, it hands result to listener. AsyncResultTask
 * posts one (kind 9) with the result its callable gave, or null when the callable threw. kind
 * names the posted case; 9 is the only one any built file posts (FontRequestHolder, still left
 * out, posts kind 2).
 */
public final class ResultMessage implements Runnable {
    public final int kind;
    public final Object listener;
    public final Object result;

    public ResultMessage(int kind, Object listener, Object result) {
        this.kind = kind;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        ((Consumer) this.listener).accept(this.result);
    }
}

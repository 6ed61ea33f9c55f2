/*
 * Input-connection subclass that forwards close and code-point deletion to its target.
 */
package app.core;

import android.os.Handler;

public class InputConnectionAdapter extends InputConnectionBase {
    @Override
    public final void close(InputConnectionTarget t) {
        t.closeConnection();
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Reads the target from the base class field; when it is null, nothing is deleted and
        // false is returned.
        InputConnectionTarget t = this.target;
        if (t != null) {
            return t.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        }
        return false;
    }

    @Override
    public final Handler getHandler() {
        // Returning null supplies no custom Handler for this connection.
        return null;
    }

    public InputConnectionAdapter(InputConnectionTarget t, ConnectionCallback callback) {
        super(t, callback);
    }
}

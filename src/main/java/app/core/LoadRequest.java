package app.core;

import android.net.Uri;

/**
 * One request to a StreamLoader: the address of the stream to open.
 */
public final class LoadRequest {
    public final Uri uri;

    public LoadRequest(Uri uri) {
        this.uri = uri;
    }
}

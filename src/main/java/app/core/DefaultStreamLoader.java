package app.core;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;

/**
 * The loader every ContextHolder starts with: it opens the request's address through the
 * context's ContentResolver, which serves content:, file: and android.resource: addresses.
 */
public final class DefaultStreamLoader implements StreamLoader {
    public final Context context;

    /**
     * The second argument only tells this constructor apart in the compiled form; its value is not
     * used.
     */
    public DefaultStreamLoader(Context context, byte unused) {
        this.context = context;
    }

    /**
     * Opens the request's address. An address the resolver cannot open throws IOException
     * (FileNotFoundException for a missing one), as StreamLoader promises.
     */
    @Override
    public StreamResult load(LoadRequest request) throws IOException {
        InputStream stream = this.context.getContentResolver().openInputStream(request.uri);
        if (stream == null) {
            throw new IOException("No stream for " + request.uri);
        }
        return new StreamResult(stream);
    }
}

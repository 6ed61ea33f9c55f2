package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public final AtomicReference ref;

    public final DownloadListener config;

    public ReferenceHolder(DownloadListener config) {
        this.config = config;
        // ref starts holding null; config is fixed at construction.
        this.ref = new AtomicReference((Object) null);
    }
}

/*
 * Factory that builds CachedMediaSource instances from a data source factory and an extractor
 * factory, using helpers created once in the constructor and a maxChunkSize of 1,048,576 bytes.
 * The setter methods ignore their arguments and return the same factory, so configuration never
 * changes after construction. createSource gets a session manager for the format and passes it
 * with every stored helper to the new source.
 */
package app.core;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.exoplayer.source.MediaSource;
import android.telecom.Logging.SessionManager;

import androidx.media3.datasource.DataSource;

public final class SegmentCacheFactory implements SourceFactory {
    public final DataSource.Factory dataSource;
    public final AnalyzerHolder bufferAllocator;
    public final SessionProvider keyFactory;
    public final ContextKey cacheWriter;
    public final int maxChunkSize;

    public SegmentCacheFactory(DataSource.Factory cameraDeviceHolder, DefaultExtractorsFactory defaultExtractorsFactory) {
        // The extractor factory is wrapped once here, and every source created later shares this
        // same holder.
        AnalyzerHolder analyzerHolder = new AnalyzerHolder(defaultExtractorsFactory, 29);
        SessionProvider sessionProvider = new SessionProvider(1);
        ContextKey cacheWriter = new ContextKey(11);
        this.dataSource = cameraDeviceHolder;
        this.bufferAllocator = analyzerHolder;
        this.keyFactory = sessionProvider;
        this.cacheWriter = cacheWriter;
        this.maxChunkSize = 1048576;
    }

    @Override // app.core.SourceFactory
    public final SourceFactory setEnabled(boolean z) {
        return this;
    }

    @Override // app.core.SourceFactory
    public final SourceFactory setContextKey(ContextKey cacheWriter) {
        return this;
    }

    @Override // app.core.SourceFactory
    public final SourceFactory setLimit(int i) {
        return this;
    }

    @Override // app.core.SourceFactory
    public final MediaSource createSource(Format format) {
        // getClass() null-checks format.entry, throwing NullPointerException before any source is
        // built.
        format.entry.getClass();
        // The session manager is looked up per format, unlike the other helpers, which are shared.
        SessionManager sessionManager = this.keyFactory.getManager(format);
        ContextKey cacheWriter = this.cacheWriter;
        return new CachedMediaSource(format, this.dataSource, this.bufferAllocator, sessionManager, cacheWriter, this.maxChunkSize, null);
    }
}

package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * cacheKey is always SnapshotList.defaultCacheKey and never comes from a constructor argument.
 */
public final class DocumentsRequest {
    public final ScreenStateHolder account;
    public final SelectionManager bookSource;
    public final EditorValue documentRequest;
    public final boolean allowCache;
    public final boolean allowRetry;
    public final FloatHolder pageRange;
    public final FontSource formatOptions;
    public final TimeoutPolicy timeoutPolicy;
    public final RetryPolicy retryPolicy;
    public final DeviceCheck cacheKey;
    public final ResultCallback onResult;
    public final int maxAttempts;

    public DocumentsRequest(ScreenStateHolder paramAccount, SelectionManager paramBookSource, EditorValue paramDocumentRequest, boolean paramAllowCache, boolean paramRetry, FloatHolder paramPageRange, FontSource paramFormatOptions, TimeoutPolicy paramTimeoutPolicy, RetryPolicy paramRetryPolicy, ResultCallback paramOnResult, int paramMaxAttempts) {
        DeviceCheck cacheKey = SnapshotList.defaultCacheKey;
        this.account =  paramAccount;
        this.bookSource = paramBookSource;
        this.documentRequest =  paramDocumentRequest;
        this.allowCache = paramAllowCache;
        this.allowRetry = paramRetry;
        this.pageRange =  paramPageRange;
        this.formatOptions =  paramFormatOptions;
        this.timeoutPolicy =  paramTimeoutPolicy;
        this.retryPolicy =  paramRetryPolicy;
        this.cacheKey =  cacheKey;
        this.onResult =  paramOnResult;
        this.maxAttempts = paramMaxAttempts;
    }

    public final void submit(List p) {
        ZoomState zoomState = account.zoomState;
        ArrayList items = ListsKt.copyToMutableList(p);
        // EmptyItem goes first, so the built value has one more entry than p. An empty p yields
        // only the EmptyItem.
        items.add(0, new EmptyItem());
        EditorValue request = zoomState.buildEditorValue(items);
        // Every submit builds and delivers a new value.
        this.onResult.invoke(request);
    }
}

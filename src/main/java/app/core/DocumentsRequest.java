/*
 * Holds a fixed set of request settings and callbacks, and turns a list of items into a result
 * through the account's edit processor. The constructor stores each argument except cacheKey,
 * which it always takes from SnapshotList.defaultCacheKey. submit makes a mutable list from the
 * given items, puts an EmptyItem at its front, runs that list through the processor that account
 * returns, and passes the processor's result to onResult.
 */
package app.core;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.input.EditProcessor;
import java.util.ArrayList;
import java.util.List;

public final class DocumentsRequest {
    public final LegacyTextFieldState account;
    public final TextFieldSelectionManager bookSource;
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

    public DocumentsRequest(LegacyTextFieldState paramAccount, TextFieldSelectionManager paramBookSource, EditorValue paramDocumentRequest, boolean paramAllowCache, boolean paramRetry, FloatHolder paramPageRange, FontSource paramFormatOptions, TimeoutPolicy paramTimeoutPolicy, RetryPolicy paramRetryPolicy, ResultCallback paramOnResult, int paramMaxAttempts) {
        // cacheKey is not a constructor parameter, so every instance holds the same
        // SnapshotList.defaultCacheKey value.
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
        EditProcessor zoomState = account.getProcessor();
        ArrayList items = ListsKt.copyToMutableList(p);
        // The insert at index 0 places EmptyItem ahead of every element of p, so the processor
        // always sees it first; an empty p becomes a one-element list.
        items.add(0, new EmptyItem());
        EditorValue request = zoomState.apply(items);
        // Only the processor's output reaches the callback; none of the request's other fields are
        // used in submit.
        this.onResult.invoke(request);
    }
}

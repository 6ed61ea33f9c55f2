package app.core;

import android.webkit.WebView;

import app.core.BrowserController;

/**
 * Find-in-page listener of the browser WebView: each result report sets the controller's active
 * match (WebView's 0-based ordinal) and match count.
 */
public final class FindResultListener implements WebView.FindListener {
    public final BrowserController controller;

    public FindResultListener(BrowserController controller) {
        this.controller = controller;
    }

    @Override
    public final void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        this.controller.setActiveMatch(activeMatchOrdinal);
        this.controller.setMatchCount(numberOfMatches);
    }
}

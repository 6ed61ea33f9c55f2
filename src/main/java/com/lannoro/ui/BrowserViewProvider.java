/*
 * Supplies a default setting from BrowserView on demand. Kind 0 returns defaultSwipeEnabled, and
 * every other kind value returns defaultPullRefreshEnabled without any check.
 */
package com.lannoro.ui;

import kotlin.jvm.functions.Function0;

public final class BrowserViewProvider implements Function0 {
    public final int kind;

    public BrowserViewProvider(int i) {
        this.kind = i;
    }

    @Override // app.core.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrowserView.defaultSwipeEnabled();
            default:
                return BrowserView.defaultPullRefreshEnabled();
        }
    }
}

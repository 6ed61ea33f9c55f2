package app.core;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The 访问源网页 row of the download sheet (kind 19): it closes the sheet and opens, through the
 * page's open callback, the web site the file was downloaded from: the scheme and host of the
 * record's address (a record keeps no other page address). An address without a host is opened as
 * it is.
 */
public final class SourcePageAction implements Function0 {
    public final Function1 openUrl;
    public final Download download;
    public final MutableState sheetState;
    public final int kind;

    public SourcePageAction(Function1 openUrl, Download download, MutableState sheetState, int kind) {
        this.openUrl = openUrl;
        this.download = download;
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.sheetState.setValue(null);
        String url = this.download.url;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        this.openUrl.invoke(host == null || host.isEmpty() ? url : uri.getScheme() + "://" + uri.getEncodedAuthority() + "/");
        return Unit.INSTANCE;
    }
}

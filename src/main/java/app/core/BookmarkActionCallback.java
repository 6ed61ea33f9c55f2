/*
 * A no-argument action for one BookmarkItem, chosen by `which`. Branches 0, 1, 2, 4 and 5 only
 * pass the item's url to onToast. Branches 3 and 6 remove the bookmark from LocalStore by id and
 * report a fixed deletion notice. Branch 7 marks the item read in LocalStore before passing its
 * url. Every other value calls LocalStore.removeReading and reports a fixed removal notice.
 */
package app.core;

import com.lannoro.ui.LocalStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BookmarkActionCallback implements Function0 {
    public final BookmarkItem bm;
    public final Function1 onToast;
    public final int which;

    public BookmarkActionCallback(BookmarkItem item, Function1 callback, int which) {
        this.which = which;
        this.bm = item;
        this.onToast = callback;
    }

    /**
     * Fills the same three fields as the other constructor with the first two parameters swapped,
     * so callers can use either order.
     */
    public BookmarkActionCallback(Function1 callback, BookmarkItem item, int which) {
        this.which = which;
        this.onToast = callback;
        this.bm = item;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                String str = this.bm.url;
                this.onToast.invoke(str);
                return Unit.INSTANCE;
            case 1:
                String str2 = this.bm.url;
                this.onToast.invoke(str2);
                return Unit.INSTANCE;
            case 2:
                String str3 = this.bm.url;
                this.onToast.invoke(str3);
                return Unit.INSTANCE;
            case 3:
                // The id is removed from LocalStore before onToast runs, so the store is changed
                // even if the callback later throws.
                LocalStore.INSTANCE.removeBookmark(this.bm.id);
                this.onToast.invoke("已删除");
                return Unit.INSTANCE;
            case 4:
                String str4 = this.bm.url;
                this.onToast.invoke(str4);
                return Unit.INSTANCE;
            case 5:
                String str5 = this.bm.url;
                this.onToast.invoke(str5);
                return Unit.INSTANCE;
            case 6:
                LocalStore.INSTANCE.removeBookmark(this.bm.id);
                this.onToast.invoke("已删除");
                return Unit.INSTANCE;
            // markRead runs before onToast, so the read flag is stored even if the callback
            // throws.
            case 7:
                LocalStore.INSTANCE.markRead(this.bm.id);
                String str6 = this.bm.url;
                this.onToast.invoke(str6);
                return Unit.INSTANCE;
            // Any `which` outside 0–7 lands here, so an unexpected value removes the entry through
            // removeReading rather than failing.
            default:
                LocalStore.INSTANCE.removeReading(this.bm.id);
                this.onToast.invoke("已移出");
                return Unit.INSTANCE;
        }
    }
}

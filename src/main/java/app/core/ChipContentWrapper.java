/*
 * Adapts a stored set of row arguments into a two-argument function that takes a Composer. When
 * invoked, it forwards the bookmark item, the enabled and selected flags and the two content
 * lambdas to AnimateUtils.selectableRow, then returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ChipContentWrapper implements Function2 {
    public final BookmarkItem config;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final Function0 leadingContent;
    public final Function0 trailingContent;
    public final int changedFlags;

    public ChipContentWrapper(BookmarkItem bookmarkItem_, boolean enabled_, boolean selected_, Function0 leadingContent_, Function0 trailingContent_, int changedFlags_) {
        config = bookmarkItem_;
        isEnabled = enabled_;
        isSelected = selected_;
        leadingContent = leadingContent_;
        trailingContent = trailingContent_;
        changedFlags = changedFlags_;
    }

    @Override
    public final Object invoke(Object composer, Object realFlags) {
        Composer composer_ = (Composer) composer;
        ((Integer) realFlags).intValue();
        // Bit 1 is set on the captured changedFlags before ChangedFlagsUtil.updateChangedFlags
        // derives the flags for the row; for stored flags 4 the input becomes 5.
        int flags_ = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
        AnimateUtils.selectableRow(config, isEnabled, isSelected, leadingContent, trailingContent, composer_, flags_);
        return Unit.INSTANCE;
    }
}

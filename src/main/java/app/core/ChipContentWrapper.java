package app.core;

import app.core.AG0;
import app.core.SF;
import app.core.WF;
import app.core.lp;

public final class ChipContentWrapper implements WF {
    public final BookmarkItem config;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final SF leadingContent;
    public final SF trailingContent;
    public final int changedFlags;

    public ChipContentWrapper(BookmarkItem bookmarkItem_, boolean enabled_, boolean selected_, SF leadingContent_, SF trailingContent_, int changedFlags_) {
        config = bookmarkItem_;
        isEnabled = enabled_;
        isSelected = selected_;
        leadingContent = leadingContent_;
        trailingContent = trailingContent_;
        changedFlags = changedFlags_;
    }

    @Override
    public final Object invoke(Object composer, Object realFlags) {
        lp composer_ = (lp) composer;
        ((Integer) realFlags).intValue();
        // Bit 1 is set on the stored flags before conversion, and the result is what gets passed
        // to render.
        int flags_ = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
        AnimateUtils.render(config, isEnabled, isSelected, leadingContent, trailingContent, composer_, flags_);
        return AG0.a;
    }
}

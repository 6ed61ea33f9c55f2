/*
 * Captures every argument of AppUtils2.PasswordDetailDialog so the dialog can be run as a Compose
 * content lambda that takes a Composer and an int. Each invoke replays the captured values with
 * the composer it is given, passes both changed-flag words through
 * ChangedFlagsUtil.updateChangedFlags, and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.core.ChangedFlagsUtil;

public final class ScreenContentLambda implements Function2
{
    public final VaultEntry entry;
    public final boolean showSecret;
    public final String title;
    public final boolean editable;
    public final Function0 onDismiss;
    public final Function0 onCopy;
    public final Function0 onEdit;
    public final Function0 onRemove;
    public final Function0 onShare;
    public final Function0 onReveal;
    public final Function0 onOpen;
    public final int changedFlags;
    public final int changedFlags2;
    
    public ScreenContentLambda(final VaultEntry entry, final boolean showSecret, final String title, final boolean editable, final Function0 onDismiss, final Function0 onCopy, final Function0 onEdit, final Function0 onRemove, final Function0 onShare, final Function0 onReveal, final Function0 onOpen, final int changedFlags, final int changedFlags2) {
        this.entry = entry;
        this.showSecret = showSecret;
        this.title = title;
        this.editable = editable;
        this.onDismiss = onDismiss;
        this.onCopy = onCopy;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.onShare = onShare;
        this.onReveal = onReveal;
        this.onOpen = onOpen;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // Only the first flag word is ORed with 1 before updating, so flags of 0x10 are passed as
        // 0x11 while the second word goes through unchanged.
        AppUtils2.PasswordDetailDialog(this.entry, this.showSecret, this.title, this.editable, this.onDismiss, this.onCopy, this.onEdit, this.onRemove, this.onShare, this.onReveal, this.onOpen, composer, ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 0x1), ChangedFlagsUtil.updateChangedFlags(this.changedFlags2));
        return Unit.INSTANCE;
    }
}

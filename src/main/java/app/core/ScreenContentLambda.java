package app.core;

import app.core.AG0;
import app.core.SF;
import app.core.WF;
import app.core.lp;
import app.core.yk0;

/**
 * Composable content callback that draws PasswordDetailDialog with the values captured at
 * construction.
 */
public final class ScreenContentLambda implements WF
{
    public final VaultEntry entry;
    public final boolean showSecret;
    public final String title;
    public final boolean editable;
    public final SF onDismiss;
    public final SF onCopy;
    public final SF onEdit;
    public final SF onRemove;
    public final SF onShare;
    public final SF onReveal;
    public final SF onOpen;
    public final int changedFlags;
    public final int changedFlags2;
    
    public ScreenContentLambda(final VaultEntry entry, final boolean showSecret, final String title, final boolean editable, final SF onDismiss, final SF onCopy, final SF onEdit, final SF onRemove, final SF onShare, final SF onReveal, final SF onOpen, final int changedFlags, final int changedFlags2) {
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
        // The second argument is unboxed but not used. Only the captured flags are passed on.
        final lp composer = (lp)o;
        ((Integer)o2).intValue();
        // Bit 0 is always set on the first flags word before conversion. The second word is
        // converted unchanged.
        AppUtils2.PasswordDetailDialog(this.entry, this.showSecret, this.title, this.editable, this.onDismiss, this.onCopy, this.onEdit, this.onRemove, this.onShare, this.onReveal, this.onOpen, composer, yk0.updateChangedFlags(this.changedFlags | 0x1), yk0.updateChangedFlags(this.changedFlags2));
        return AG0.a;
    }
}
